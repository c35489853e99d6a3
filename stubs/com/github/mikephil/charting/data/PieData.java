// Stand-in for MPAndroidChart's PieData (com.github.PhilJay:MPAndroidChart, not served by the registry).
// A plain stand-in written from its callers, not the library's code.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A pie chart's data: the data sets added to it (the chart draws the first); no value texts are drawn here. */
public class PieData {

    private final List<PieDataSet> dataSets = new ArrayList<>();

    public void addDataSet(PieDataSet dataSet) {
        dataSets.add(dataSet);
    }

    /** The data set the chart draws: the first one added, or null. */
    public PieDataSet getDataSet() {
        return dataSets.isEmpty() ? null : dataSets.get(0);
    }

    public void setValueTextColor(int color) {
    }
}
