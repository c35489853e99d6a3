/*
 * Coil listener that stores a loaded image's width-to-height ratio in shared Compose state, then
 * fires a success callback.
 */
package banner.promo.ui

import androidx.compose.runtime.MutableState
import coil3.request.ErrorResult as e_2
import coil3.request.ImageRequest as f_2
import coil3.request.SuccessResult as q_2

internal class PromoBannerImageListener(
    private val onSuccessCallback: () -> Unit,
    private val aspectRatio: MutableState<Float?>
) : f_2.Listener {
    override fun onStart(request: f_2) = Unit

    /**
     * A 1200×600 image gives 2.0; a zero side leaves the state as it was, yet the callback still
     * runs.
     */
    override fun onSuccess(request: f_2, result: q_2) {
        val imageResult = result.image
        if (imageResult.width > 0 && imageResult.height > 0) {
            aspectRatio.value = imageResult.width / imageResult.height.toFloat()
        }

        onSuccessCallback()
    }

    override fun onCancel(request: f_2) = Unit
    override fun onError(request: f_2, result: e_2) = Unit
}
