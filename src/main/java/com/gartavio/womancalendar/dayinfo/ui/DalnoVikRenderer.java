/*
 * Extends the pie chart renderer so that each drawData pass first draws the slices through the
 * superclass and then paints on top of them around the centre of the content rectangle. The centre
 * text and the arrow are optional and set through the setters. Each is skipped while it is null,
 * and the arrow is also skipped while the data set is missing or has no entries. The text paint is
 * restyled from the chart on every pass, so changes to the chart's centre text settings show on
 * the next draw.
 */
package com.gartavio.womancalendar.dayinfo.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the cycle ring, and over it a text in the centre (in the chart's centre text color, size and
 * typeface) and an arrow drawable where the first slice ends, on the middle of the ring.
 */
public class DalnoVikRenderer extends PieChartRenderer {

    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String centerText;
    private Drawable arrowDrawable;

    public DalnoVikRenderer(Resources resources, PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public void setArrowDrawable(Drawable arrowDrawable) {
        this.arrowDrawable = arrowDrawable;
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
        RectF content = mViewPortHandler.getContentRect();
        float centerX = content.centerX();
        float centerY = content.centerY();

        if (centerText != null) {
            centerTextPaint.setColor(mChart.getCenterTextColor());
            centerTextPaint.setTextSize(mChart.getCenterTextSize());
            centerTextPaint.setTypeface(mChart.getCenterTextTypeface());
            // The text's middle, not its baseline, goes at the centre.
            float baseline = centerY - (centerTextPaint.ascent() + centerTextPaint.descent()) / 2f;
            c.drawText(centerText, centerX, baseline, centerTextPaint);
        }

        PieDataSet dataSet = getDataSet();
        if (arrowDrawable != null && dataSet != null && !dataSet.getEntries().isEmpty()) {
            // The first slice's angle is added to the chart rotation in degrees before conversion.
            // With a rotation of 270 and a slice of 90 the end is at 360°, where cos is 1 and sin
            // is 0, so the arrow centre lands at (centerX + radius, centerY).
            double end = Math.toRadians(mChart.getRotationAngle() + getSliceAngle(dataSet, 0));
            float x = centerX + getRingRadius() * (float) Math.cos(end);
            float y = centerY + getRingRadius() * (float) Math.sin(end);
            // These are integer halves, so a drawable with no intrinsic size (-1) gives 0 here and
            // its bounds collapse to a single point.
            int halfWidth = arrowDrawable.getIntrinsicWidth() / 2;
            int halfHeight = arrowDrawable.getIntrinsicHeight() / 2;
            arrowDrawable.setBounds(Math.round(x) - halfWidth, Math.round(y) - halfHeight,
                    Math.round(x) + halfWidth, Math.round(y) + halfHeight);
            arrowDrawable.draw(c);
        }
    }
}
