/*
 * Holds an image URI with its width, height and a float width scale.
 */
package app.message

import flow.Labeled

data class ImageMessage(
    override val analyticsId: String,
    val imageUri: String,
    val width: Int,
    val height: Int,
    val wScale: Float,
) : Message2, Labeled
