// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, 3.1 API), which no registry
// serves. While enabled, LineChart draws a colour box and the label of each labelled data set
// below the chart.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
