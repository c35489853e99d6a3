// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart, not served by the registry).
// A plain stand-in written from its callers, not the library's code.
package com.github.mikephil.charting.animation;

/** The chart's animator; no animation is run here, so a chart is always drawn whole. */
public class ChartAnimator {
}
