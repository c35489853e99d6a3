/*
 * Holds foldable titled text, its collapse and expand labels, current fold state and an optional
 * reference URL.
 */
package app.message

import flow.Labeled

data class FoldableTextMessage(
    override val analyticsId: String,
    val collapseText: String,
    val expandText: String,
    val isFolded: Boolean,
    val title: String,
    val text: String,
    val referenceUrl: String?,
) : Message2, Labeled
