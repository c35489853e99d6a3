/*
 * Wraps the create-code screen's root layout, image, title and two buttons as typed fields.
 */
package app.otp

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Views of the create-code screen; CreateOtpFragment.inflateBinding finds them.
 */
internal class CreateOtpBinding(
    private val rootView: ConstraintLayout,
    val imageView: AppCompatImageView,
    val titleView: SPayTextView,
    val secondaryButton: SPayMaterialButton,
    val primaryButton: SPayMaterialButton
) : ViewBinding {

    /**
     * Returns the narrower ConstraintLayout type in place of View.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
