// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, 3.1 API), which no registry
// serves. The horizontal axis and the side LineChart draws its labels on.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
