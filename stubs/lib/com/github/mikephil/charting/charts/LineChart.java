// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, 3.1 API), which no registry
// serves. A View that draws its LineData: grid, axis lines and zero line, axis labels from each
// axis's ValueFormatter, the lines through the entries (straight or curved), the fill under them,
// point circles, optional values, a legend, and a highlight line at the point nearest a touch.
// animateX reveals the data from left to right. Without entries it shows the no-data text.
// Drag, scale and pinch zoom are kept as settings only: the chart always shows the whole data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {

    private static final float CUBIC_INTENSITY = 0.2f;
    private static final int FILL_ALPHA = 85;

    /**
     * The description is kept only as settings: onDraw never draws it, while MPAndroidChart draws
     * an enabled description's text at the chart's lower right.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean drawGridBackground = false;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

    private float phaseX = 1f;
    private ValueAnimator animator;
    private LineDataSet highlightSet;
    private Entry highlightEntry;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    // Ranges of the last layout, used to map values to pixels.
    private float xMin;
    private float xMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // --- settings ---

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlightSet = null;
        highlightEntry = null;
        invalidate();
    }

    /** Reveals the data from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    // --- drawing ---

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (!TextUtils.isEmpty(noDataText)) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }

        // Data ranges
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float yMinL = Float.MAX_VALUE;
        float yMaxL = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMinL = Math.min(yMinL, e.getY());
                yMaxL = Math.max(yMaxL, e.getY());
            }
        }
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float[] leftRange = axisRange(axisLeft, yMinL, yMaxL);
        // The right axis is ranged over all entries here, whereas MPAndroidChart ranges each y
        // axis over the data sets that depend on it.
        float[] rightRange = axisRange(axisRight, yMinL, yMaxL);
        float[] xRange = {
                xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : xMin,
                xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : xMax
        };
        if (xRange[1] <= xRange[0]) {
            xRange[1] = xRange[0] + 1f;
        }
        xMin = xRange[0];
        xMax = xRange[1];

        float[] leftLabels = labelValues(axisLeft, leftRange[0], leftRange[1]);
        float[] rightLabels = labelValues(axisRight, rightRange[0], rightRange[1]);
        float[] xLabels = labelValues(xAxis, xMin, xMax);

        // Content area: room for the labels around it
        float offset = dp(5f);
        float leftSpace = axisLeft.isEnabled() ? maxLabelWidth(axisLeft, leftLabels) + offset : 0f;
        float rightSpace = axisRight.isEnabled() ? maxLabelWidth(axisRight, rightLabels) + offset : 0f;
        float xLabelHeight = 0f;
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            xLabelHeight = textPaint.getFontSpacing() + offset;
        }
        float legendHeight = legendHeight();
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float halfText = dp(Math.max(axisLeft.getTextSize(), axisRight.getTextSize())) / 2f;
        content.set(
                getPaddingLeft() + leftSpace + offset,
                getPaddingTop() + (xOnTop ? xLabelHeight : 0f) + Math.max(offset, halfText),
                getWidth() - getPaddingRight() - rightSpace - offset,
                getHeight() - getPaddingBottom() - (xOnTop ? 0f : xLabelHeight) - legendHeight - Math.max(offset, halfText));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }

        // Grid, zero lines and axis lines
        drawYAxisLines(canvas, axisLeft, leftLabels, leftRange, true);
        drawYAxisLines(canvas, axisRight, rightLabels, rightRange, false);
        drawXAxisLines(canvas, xLabels, xOnTop);

        // Data, revealed up to phaseX
        canvas.save();
        canvas.clipRect(content.left - dp(10f), 0f, content.left + content.width() * phaseX + dp(10f), getHeight());
        for (LineDataSet set : data.getDataSets()) {
            // Every data set is drawn against the left axis, the first one the chart has.
            drawDataSet(canvas, set, leftRange);
        }
        canvas.restore();

        drawHighlight(canvas, leftRange);

        // Labels
        drawYLabels(canvas, axisLeft, leftLabels, leftRange, true);
        drawYLabels(canvas, axisRight, rightLabels, rightRange, false);
        drawXLabels(canvas, xLabels, xOnTop);
        drawLegend(canvas);
    }

    /** The value range of a y axis: fixed ends where set, else the data range with 10% room. */
    private static float[] axisRange(YAxis axis, float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin - range * 0.1f;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax + range * 0.1f;
        if (max <= min) {
            if (axis.isAxisMaxCustom() && !axis.isAxisMinCustom()) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        return new float[]{min, max};
    }

    /** The values that get a label (and a grid line) on an axis from min to max. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        float interval = niceStep(range / count);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int n = (int) Math.round((last - first) / interval) + 1;
        if (n <= 0 || n > 1000) {
            return new float[0];
        }
        float shift = axis.isCenterAxisLabelsEnabled() ? interval / 2f : 0f;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + interval * i) + shift;
        }
        return values;
    }

    /** Rounds a raw step up to 1, 2, 5 or 10 times a power of ten. */
    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice;
        if (residual > 5) {
            nice = 10;
        } else if (residual > 2) {
            nice = 5;
        } else if (residual > 1) {
            nice = 2;
        } else {
            nice = 1;
        }
        return (float) (nice * magnitude);
    }

    private float maxLabelWidth(AxisBase axis, float[] values) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, textPaint.measureText(label(axis, v)));
        }
        return width;
    }

    private static String label(AxisBase axis, float value) {
        String text = axis.getValueFormatter().getAxisLabel(value, axis);
        return text != null ? text : "";
    }

    private float pixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float pixelY(float y, float[] range) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    private void drawYAxisLines(Canvas canvas, YAxis axis, float[] values, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            // Grid lines are always 1 dp wide here, while MPAndroidChart uses the axis's grid line
            // width.
            paint.setStrokeWidth(dp(1f));
            for (float v : values) {
                float y = pixelY(v, range);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && range[0] <= 0f && range[1] >= 0f) {
            paint.setColor(axis.getZeroLineColor());
            paint.setStrokeWidth(dp(1f));
            float y = pixelY(0f, range);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxisLines(Canvas canvas, float[] values, boolean onTop) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(1f));
            for (float v : values) {
                float x = pixelX(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float y = onTop ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] range) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        int n = entries.size();
        float[] px = new float[n];
        float[] py = new float[n];
        for (int i = 0; i < n; i++) {
            px[i] = pixelX(entries.get(i).getX());
            py[i] = pixelY(entries.get(i).getY(), range);
        }

        Path line = new Path();
        line.moveTo(px[0], py[0]);
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the neighbours' slope, so the curve passes smoothly through each point.
                int prev2 = Math.max(i - 2, 0);
                int next = Math.min(i + 1, n - 1);
                float c1x = px[i - 1] + (px[i] - px[prev2]) * CUBIC_INTENSITY;
                float c1y = py[i - 1] + (py[i] - py[prev2]) * CUBIC_INTENSITY;
                float c2x = px[i] - (px[next] - px[i - 1]) * CUBIC_INTENSITY;
                float c2y = py[i] - (py[next] - py[i - 1]) * CUBIC_INTENSITY;
                line.cubicTo(c1x, c1y, c2x, c2y, px[i], py[i]);
            } else {
                line.lineTo(px[i], py[i]);
            }
        }

        // The fill takes the line colour at a fixed alpha of 85 and always reaches the bottom of
        // the content area. MPAndroidChart uses the set's own fill colour and fill alpha, and the
        // set's fill formatter decides where the fill ends.
        if (set.isDrawFilledEnabled() && n > 1) {
            Path fill = new Path(line);
            float base = content.bottom;
            fill.lineTo(px[n - 1], base);
            fill.lineTo(px[0], base);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(FILL_ALPHA);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        // Circles are drawn for every entry whatever the set says, while MPAndroidChart draws none
        // for a set with circle drawing turned off.
        for (int i = 0; i < n; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(px[i], py[i], dp(set.getCircleRadius()), paint);
            if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px[i], py[i], dp(set.getCircleHoleRadius()), paint);
            }
        }

        if (set.isDrawValuesEnabled()) {
            textPaint.setTextSize(dp(9f));
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                // Values are written as plain numbers in black 9 dp text, while MPAndroidChart
                // uses the set's value formatter, value colour and value text size.
                canvas.drawText(plainNumber(entries.get(i).getY()), px[i],
                        py[i] - dp(set.getCircleRadius()) - dp(3f), textPaint);
            }
        }
    }

    private static String plainNumber(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    private void drawHighlight(Canvas canvas, float[] range) {
        if (highlightSet == null || highlightEntry == null) {
            return;
        }
        float x = pixelX(highlightEntry.getX());
        float y = pixelY(highlightEntry.getY(), range);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(highlightSet.getHighLightColor());
        paint.setStrokeWidth(dp(highlightSet.getHighlightLineWidth()));
        // The vertical highlight line is always drawn here, while MPAndroidChart draws it only
        // when the set's vertical highlight indicator is enabled.
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        if (highlightSet.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - dp(5f) : content.right + dp(5f);
        float centre = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (float v : values) {
            canvas.drawText(label(axis, v), x, pixelY(v, range) - centre, textPaint);
        }
    }

    private void drawXLabels(Canvas canvas, float[] values, boolean onTop) {
        if (!xAxis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = onTop ? content.top - dp(5f) - textPaint.descent() : content.bottom + dp(5f) - textPaint.ascent();
        for (float v : values) {
            canvas.drawText(label(xAxis, v), pixelX(v), y, textPaint);
        }
    }

    private float legendHeight() {
        if (!legend.isEnabled() || !hasLegendLabels()) {
            return 0f;
        }
        textPaint.setTextSize(dp(11f));
        return textPaint.getFontSpacing() + dp(5f);
    }

    private boolean hasLegendLabels() {
        for (LineDataSet set : data.getDataSets()) {
            if (!TextUtils.isEmpty(set.getLabel())) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || !hasLegendLabels()) {
            return;
        }
        textPaint.setTextSize(dp(11f));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8f);
        float x = getPaddingLeft() + dp(5f);
        float baseline = getHeight() - getPaddingBottom() - textPaint.descent();
        for (LineDataSet set : data.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            float centre = baseline + (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawRect(x, centre - box / 2f, x + box, centre + box / 2f, paint);
            x += box + dp(4f);
            canvas.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(10f);
        }
    }

    // --- touch: highlight the entry nearest the finger ---

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries() || content.width() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The nearest entry is highlighted on the down event and on every move, and it stays
            // until setData. In MPAndroidChart, a tap on the entry that is already highlighted
            // clears it.
            highlightNearest(event.getX());
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float touchX) {
        LineDataSet bestSet = null;
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                float distance = Math.abs(pixelX(e.getX()) - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestSet = set;
                    best = e;
                }
            }
        }
        if (best != highlightEntry) {
            highlightSet = bestSet;
            highlightEntry = best;
            invalidate();
        }
    }
}
