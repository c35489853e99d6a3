/*
 * A donut chart, with touch, rotation, legend and description off, drawn by a DalnoVikRenderer
 * that gets the centre text and the arrow drawable. Callers queue slices with addEntry or
 * addArrowEntry, which append to two parallel lists, and applyPieData turns the lists into one
 * data set on the chart; the b override empties the lists again. setupArrowAndCycleDay is a
 * ready-made build: it tints the arrow, adds an arrow slice and a small slice, then applies them.
 */
package com.gartavio.womancalendar.dayinfo.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.gartavio.womancalendar.R;
import app.ui.helpers.ThemeAttributes;
import utils.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class CyclePieChart extends PieChart {

    private Drawable arrowDrawable;

    /**
     * Parallel lists: the colour at index i belongs to entry i, and every addEntry appends to
     * both, so their lengths stay equal.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();
    private List<Integer> entryColors = new ArrayList<>();

    public CyclePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupChart();
    }

    private void setupChart() {
        setUsePercentValues(false);

        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        setDrawHoleEnabled(true);
        setRotationEnabled(false);

        j(null);
        setTouchEnabled(false);

        // A hole of 89 percent of the radius leaves the outer 11 percent as the ring; drawing
        // starts at 255 degrees.
        setHoleRadius(89f);
        setRotationAngle(255);

        float padding = DimensionUtils.dpToPx(getResources(), 4);
        setExtraOffsets(padding, padding, padding, padding);

        // The field keeps this drawable so setArrowColor can tint it later.
        arrowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_chart_arrow);

        DalnoVikRenderer renderer = new DalnoVikRenderer(getResources(), this, getAnimator(), getViewPortHandler());
        renderer.setCenterText(getContext().getString(R.string.day_info_chart_cycle_day));
        renderer.setArrowDrawable(arrowDrawable);
        setRenderer(renderer);

        int periodTextColor = ThemeAttributes.getColorAttr(getContext(), R.attr.dayInfoPeriodTextColor);
        setCenterTextColor(periodTextColor);

        setCenterTextSize(16f);
        setCenterTextTypeface(Typeface.create("sans-serif", 0));
    }

    private PieData getPieData() {
        final PieData data = getData();

        // Existing chart data is reused, so applyPieData adds its set to it; only without data is
        // a new PieData made, with transparent value text.
        if (data == null) {
            PieData pieData = new PieData();
            pieData.setValueTextColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            return pieData;
        }

        return data;
    }

    public void addEntry(float value) {
        // Colour 0 is a fully transparent ARGB value; no icon and no label.
        addEntry(value, 0, null, null);
    }

    public void addEntry(float value, int chartColor, Drawable value2Drawable, String text) {
        PieEntry res = new PieEntry(value);
        res.setIcon(value2Drawable);
        res.setLabel(text);
        entries.add(res);
        entryColors.add(chartColor);
    }

    public void addArrowEntry(int chartColor, Drawable arrowDrawable, String text) {
        addEntry(1, chartColor, arrowDrawable, text);
    }

    public void setupArrowAndCycleDay() {
        setArrowColor(ThemeAttributes.getColorAttr(getContext(), R.attr.dayInfoArrowChartTint));

        addArrowEntry(ThemeAttributes.getColorAttr(getContext(), R.attr.dayInfoArrowChartTint), null, null);
        // With only these two entries, the arrow slice of 1 and this one of 1/28 give the arrow
        // 28/29 of the ring and this slice 1/29.
        addEntry(1f / 28f);
        applyPieData();
    }

    public void applyPieData() {
        // Each call adds one more data set to whatever data the chart holds, built from all
        // entries queued so far.
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.j0(false);
        pieDataSet.i0(entryColors);

        PieData pieData = getPieData();
        pieData.addDataSet(pieDataSet);

        setData(pieData);
        invalidate();
    }

    @Override
    public void b() {
        super.b();

        // After super.b, the queued entries and colours are dropped so the next build starts
        // empty.
        entries.clear();
        entryColors.clear();
        invalidate();
    }

    public void setArrowColor(int color) {
        if (arrowDrawable != null) {
            // SRC_ATOP colours only the drawable's opaque pixels, keeping its shape; nothing
            // happens when no drawable was loaded.
            arrowDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
