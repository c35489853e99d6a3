// Stand-in for MPAndroidChart's PieChartRenderer (com.github.PhilJay:MPAndroidChart, not served by the registry).
// A plain stand-in written from its callers, not the library's renderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a pie chart's data set as a ring: one arc a slice, its share of the ring that of its value in
 * the total, each in its color, the first starting at the chart's rotation angle and going clockwise,
 * the hole (its radius a percentage of the chart's) left empty.
 */
public class PieChartRenderer {

    protected final PieChart mChart;
    protected final ViewPortHandler mViewPortHandler;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringOval = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mViewPortHandler = viewPortHandler;
        slicePaint.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas c) {
        PieDataSet dataSet = getDataSet();
        if (dataSet == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float ringRadius = getRingRadius();
        ringOval.set(content.centerX() - ringRadius, content.centerY() - ringRadius,
                content.centerX() + ringRadius, content.centerY() + ringRadius);
        // A stroke as wide as the ring, along the middle of the ring, fills it from the hole to the rim.
        slicePaint.setStrokeWidth(getRadius() - getHoleRadiusPx());
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            float sweep = getSliceAngle(dataSet, i);
            slicePaint.setColor(dataSet.getColor(i));
            c.drawArc(ringOval, angle, sweep, false, slicePaint);
            angle += sweep;
        }
    }

    /** The data set drawn, or null when the chart has none. */
    protected PieDataSet getDataSet() {
        PieData data = mChart.getData();
        return data == null ? null : data.getDataSet();
    }

    /** The degrees of the ring that slice i takes: its share of the total of the values (0 when the total is 0). */
    protected float getSliceAngle(PieDataSet dataSet, int index) {
        float total = 0f;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            total += dataSet.getEntries().get(i).getValue();
        }
        return total <= 0f ? 0f : 360f * dataSet.getEntries().get(index).getValue() / total;
    }

    /** The chart's outer radius: half the smaller side of the content area. */
    protected float getRadius() {
        RectF content = mViewPortHandler.getContentRect();
        return Math.max(0f, Math.min(content.width(), content.height()) / 2f);
    }

    /** The radius of the middle of the ring, halfway between the hole's edge and the rim. */
    protected float getRingRadius() {
        return (getRadius() + getHoleRadiusPx()) / 2f;
    }

    private float getHoleRadiusPx() {
        return mChart.isDrawHoleEnabled() ? getRadius() * mChart.getHoleRadius() / 100f : 0f;
    }
}
