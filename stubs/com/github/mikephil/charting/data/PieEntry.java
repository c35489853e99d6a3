// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart, not served by the registry).
// A plain stand-in written from its callers, not the library's code.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One slice of a pie: its value, and an icon and label that go with it. */
public class PieEntry {

    private final float value;
    private Drawable icon;
    private String label;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
