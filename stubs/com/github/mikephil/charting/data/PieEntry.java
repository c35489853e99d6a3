// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart, not served by the registry).
// A plain stand-in written from its callers, not the library's code.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One slice of a pie: its value, and an icon and label that go with it. */
public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    // The stand-in's renderer draws no icons or labels, so these are not kept.

    public void setIcon(Drawable icon) {
    }

    public void setLabel(String label) {
    }
}
