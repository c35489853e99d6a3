// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart, not served by the registry).
// A plain stand-in written from its callers, not the library's code.
package com.github.mikephil.charting.highlight;

/** A highlighted value of a chart; the callers only ever pass none (null). */
public class Highlight {
}
