// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, 3.1 API), which no
// registry serves. The app only switches it off; with no text set, LineChart draws nothing for it.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
