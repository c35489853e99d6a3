/*
 * Serializable preview backdrop: a required color string plus optional image and Lottie URIs.
 */
package app.content

import java.io.Serializable

data class StoryPreviewBackground(
    val color: String,
    val imageUri: String?,
    val lottieUri: String?
) : Serializable
