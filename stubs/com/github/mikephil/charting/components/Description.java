// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served by the registry).
// A plain stand-in written from its callers, not the library's code.
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in draws none, so enabling it changes nothing. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
