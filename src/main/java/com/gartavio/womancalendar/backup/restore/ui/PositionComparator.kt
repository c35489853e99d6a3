/*
 * Orders position–view pairs by their Int position alone, ascending; equal positions compare as 0.
 */
package com.gartavio.womancalendar.backup.restore.ui

import com.google.android.material.textview.MaterialTextView

class PositionComparator : Comparator<Pair<Int, MaterialTextView>> {
    override fun compare(o1: Pair<Int, MaterialTextView>, o2: Pair<Int, MaterialTextView>): Int {
        return compareValues(o1.first, o2.first)
    }
}
