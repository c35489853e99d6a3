package banner.promo.ui

import androidx.compose.runtime.MutableState
import f8.e_2
import f8.f_2
import f8.q_2

internal class PromoBannerImageListener(
    private val onSuccessCallback: () -> Unit,
    private val aspectRatio: MutableState<Float?>
) : f_2.d_2 {
    override fun a(request: f_2) = Unit

    override fun b(request: f_2, result: q_2) {
        val imageResult = result.c()
        // Zero-sized results are skipped, so the ratio is never 0 or infinite. For example,
        // 1200x600 stores 2.0.
        if (imageResult.width > 0 && imageResult.height > 0) {
            aspectRatio.value = imageResult.width / imageResult.height.toFloat()
        }

        // The callback runs even when no ratio could be stored.
        onSuccessCallback()
    }

    override fun c(request: f_2) = Unit
    override fun d(request: f_2, result: e_2) = Unit
}
