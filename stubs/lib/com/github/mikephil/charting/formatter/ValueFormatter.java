// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting, 3.1 API), which no
// registry serves. Turns axis values into the label text that LineChart draws; the app subclasses
// it in IntegralActivity and CalendarActivity.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public ValueFormatter() {
    }

    /** The text for a value; by default the plain number. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The text for an axis label; by default getFormattedValue(value). */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
