/*
 * A placeholder view for empty data that inflates its own layout through data binding and styles
 * it from XML attributes. The attributes can set the image, the primary and secondary text, the
 * primary text appearance, and the main button's text, colours and icon. A value is applied only
 * when it is present, detected by the -1 default. The button's side margins are always set. Click
 * listeners set on this view go to the main button.
 */
package com.gartavio.womancalendar.extras.empty

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.attrs.AttrIds
import com.gartavio.womancalendar.R
import ui.binding.EmptyDataBinding

class EmptyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: EmptyDataBinding

    companion object {}

    init {
        // With attachToParent true the inflated layout becomes a child of this frame, and the
        // binding is ready before attributes are applied.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_empty_data,
            this,
            true
        )
        if (attrs != null) {
            applyAttributes(attrs)
        }
    }

    private fun applyAttributes(attributeSet: AttributeSet) {

        context.theme.obtainStyledAttributes(attributeSet, AttrIds.emptyDataView, 0, 0).apply {
            try {
                // Indices point into AttrIds.emptyDataView and are read out of order; -1 marks an
                // attribute that is not set.
                val imageResId = getResourceId(0, -1)
                if (imageResId != -1) {
                    binding.ivPlaceholder.setImageResource(imageResId)
                }

                val textResId = getResourceId(8, -1)
                if (textResId != -1) {
                    binding.tvPrimary.setText(textResId)
                }
                val textAppearance = getResourceId(9, -1)
                if (textAppearance != -1) {
                    binding.tvPrimary.setTextAppearance(textAppearance)
                }

                val secText = getResourceId(7, -1)
                if (secText != -1) {
                    binding.tvSecondary.setText(secText)
                }

                val buttonText = getResourceId(6, -1)
                if (buttonText != -1) {
                    binding.btnMain.setText(buttonText)
                }

                val textColor = getColor(5, -1)
                if (textColor != -1) {
                    binding.btnMain.setTextColor(textColor)
                }

                val tintColor = getColor(1, -1)
                if (tintColor != -1) {
                    binding.btnMain.backgroundTintList = ColorStateList.valueOf(tintColor)
                }

                val iconResId = getResourceId(3, -1)
                if (iconResId != -1) {
                    binding.btnMain.setIconResource(iconResId)
                }

                val iconTint = getColor(4, -1)
                if (iconTint != -1) {
                    binding.btnMain.iconTint = ColorStateList.valueOf(iconTint)
                }

                // Unlike the others, this runs even when the attribute is absent; getDimension
                // returns pixels and the 32 default is not scaled by density, and the cast
                // requires the button's parent in the layout to be a ConstraintLayout.
                val horizMargin = getDimension(2, 32f).toInt()
                val params = binding.btnMain.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = horizMargin
                params.marginEnd = horizMargin

            } finally {
                // Recycle in finally frees the typed array even if applying a value throws.
                recycle()
            }
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Only the button forwards clicks; taps elsewhere on this view do not reach the listener.
        binding.btnMain.setOnClickListener(listener)
    }
}
