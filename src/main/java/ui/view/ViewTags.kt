package ui.view

import com.gartavio.womancalendar.R

/** Tag keys kept on views. */
internal object ViewTags {
    /** The parent a view keeps while it is outside the view tree. */
    val PARENT = R.id.view_tree_disjoint_parent
}
