/*
 * A settings row view that inflates view_setting_item into itself and drives its icon, two text
 * views and an optional switch. XML attributes are applied once in init through applyAttributes,
 * and code then adjusts the row through the public setters. setTitle, setTitleGravity and
 * setTitleColor act on tvSubtitle, while setSubtitle and setSubtitleColor act on tvTitle. The view
 * saves its children's state inside its own Bundle rather than letting the parent dispatch it, so
 * several rows with the same child ids keep separate state.
 */
package com.gartavio.womancalendar.settings.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.SwitchSettingsBaseBinding
import com.gartavio.womancalendar.R
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import app.styles.StyleableIds
import app.util.getParcelableCompat
import app.util.getSparseParcelableArrayCompat

open class SettingsItemView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<SwitchSettingsBaseBinding>(
        LayoutInflater.from(context),
        R.layout.view_setting_item,
        this,
        true
    )

    /**
     * Called only for switch changes made by the user. setSwitchListener replaces it.
     */
    private var onSwitch: (Boolean) -> Unit = {}
    /**
     * True until the first setSwitchState, which uses it to skip the toggle animation once.
     */
    private var isInitialState = true
    /**
     * Resource id for tvTitle read from attribute index 1, or -1 if absent. setSubtitle(null)
     * falls back to it.
     */
    private var titleResId: Int = -1

    enum class IconType {
        ICON, IMAGE
    }

    init {
        // Attributes exist only when the view is inflated from XML. Rows built in code, such as
        // AppTypeItemView, skip this step.
        if (attrs != null) applyAttributes(attrs)
        orientation = VERTICAL
    }

    @Suppress("ResourceType")
    private fun applyAttributes(attrs: AttributeSet) {
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.settingsItemView, 0, 0)

        try {
            // Indexes are positions in StyleableIds.settingsItemView, and -1 means the attribute
            // is unset.
            val subtitleResId = ta.getResourceId(8, -1)
            if (subtitleResId != -1) binding.tvSubtitle.setText(subtitleResId)

            val titleResId = ta.getResourceId(6, -1)
            this.titleResId = ta.getResourceId(1, -1)

            // Index 6 wins over index 1 for the text. Example: with both set, tvTitle shows the
            // string from index 6 while titleResId still keeps index 1 for setSubtitle(null).
            val resId = if (titleResId != -1) {
                titleResId
            } else {
                this.titleResId
            }
            if (titleResId != -1 || this.titleResId != -1) {
                binding.tvTitle.setText(resId)
            }
            // Hidden only when neither index supplies text.
            binding.tvTitle.visibility =
                if (titleResId == -1 && this.titleResId == -1) View.GONE else View.VISIBLE

            val hasSwitch = ta.getBoolean(0, false)
            binding.switchToggle.visibility = if (!hasSwitch) GONE else View.VISIBLE

            val iconResId = ta.getResourceId(2, -1)
            // The integer is an IconType ordinal and must be 0 (ICON) or 1 (IMAGE) to index
            // entries.
            val iconType = ta.getInteger(3, IconType.ICON.ordinal)
            if (iconResId != -1) setIcon(iconResId, IconType.entries[iconType])

            val titleColorId = ta.getResourceId(9, -1)
            if (titleColorId != -1) setTitleColor(ContextCompat.getColor(context, titleColorId))

            val subtitleColorId = ta.getResourceId(7, -1)
            if (subtitleColorId != -1) setSubtitleColor(
                ContextCompat.getColor(
                    context,
                    subtitleColorId
                )
            )

            val verticalPadding = ta.getLayoutDimension(10, -1)
            if (verticalPadding != -1) setVerticalPadding(verticalPadding)
        } finally {
            // Recycled in finally so the TypedArray is released even when a lookup throws.
            ta.recycle()
        }
    }

    private fun setSubtitleColor(color: Int) {
        binding.tvTitle.setTextColor(color)
    }

    fun setTitle(title: String) {
        binding.tvSubtitle.text = title
    }

    fun setIcon(
        @DrawableRes iconRes: Int,
        iconType: IconType,
    ) {
        // An iconRes of -1 hides the icon, but the sizing steps below still run.
        binding.ivIcon.visibility = if (iconRes == -1) GONE else View.VISIBLE
        binding.ivIcon.setImageResource(iconRes)
        // ICON gives a 24dp box, a 16dp right margin, an accent tint and no top margin on
        // tvSubtitle. IMAGE gives 40dp, no margin, no tint and a 2dp top margin on tvSubtitle.
        val size = if (iconType === IconType.ICON) 24.dpToPxInt() else 40.dpToPxInt()
        // The cast requires the icon's parent to be a RelativeLayout and throws otherwise, as does
        // the LinearLayout cast for tvSubtitle below.
        val lp = binding.ivIcon.layoutParams as RelativeLayout.LayoutParams
        lp.width = size
        lp.height = size
        lp.rightMargin = if (iconType === IconType.ICON) 16.dpToPxInt() else 0
        binding.ivIcon.layoutParams = lp

        if (iconType === IconType.ICON) {
            val color = ThemeAttributes.getColorAttr(context, R.attr.colorAccent)
            binding.ivIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } else {
            binding.ivIcon.clearColorFilter()
        }

        val lpSubtitle = binding.tvSubtitle.layoutParams as LinearLayout.LayoutParams
        lpSubtitle.topMargin = if (iconType === IconType.ICON) 0 else 2.dpToPxInt()
        binding.tvSubtitle.layoutParams = lpSubtitle
    }

    /**
     * Null restores the tvTitle text from titleResId if one was set. The view stays visible unless
     * the subtitle is null or empty and no titleResId exists. Example: setSubtitle("") with
     * titleResId -1 sets empty text and hides the view.
     */
    fun setSubtitle(subtitle: String?) {
        if (subtitle == null) {
            if (titleResId != -1) {
                binding.tvTitle.setText(titleResId)
            }
        } else {
            binding.tvTitle.text = subtitle
        }
        binding.tvTitle.visibility =
            if (TextUtils.isEmpty(subtitle) && titleResId == -1) View.GONE else View.VISIBLE
    }

    fun setTitleGravity(gravity: Int) {
        binding.tvSubtitle.gravity = gravity
    }

    fun setTitleColor(titleColor: Int) {
        binding.tvSubtitle.setTextColor(titleColor)
    }

    fun setSwitchListener(onSwitch: (Boolean) -> Unit) {
        this.onSwitch = onSwitch
    }

    fun setSwitchState(isChecked: Boolean) {
        // The old listener is detached first. Calling this method also shows the switch.
        binding.switchToggle.setOnCheckedChangeListener(null)
        binding.switchToggle.visibility = View.VISIBLE
        // Only user presses are reported to the listener
        binding.switchToggle.setOnCheckedChangeListener { buttonView, checked ->
            if (buttonView.isPressed) onSwitch(checked)
        }
        // This programmatic change is not reported to onSwitch, because the switch is not pressed
        // at this point.
        binding.switchToggle.isChecked = isChecked

        // On the first call the switch jumps straight to its state without animating.
        if (isInitialState) {
            jumpDrawablesToCurrentState()
        }

        isInitialState = false
    }

    fun setSwitchEnabled(isEnabled: Boolean) {
        // Changes clickability only, not isEnabled.
        binding.switchToggle.isClickable = isEnabled
    }

    val isSwitchChecked: Boolean
        get() = binding.switchToggle.isChecked

    /**
     * The padding argument is in dp. Example: 17 gives 17dp top and bottom with 16dp on each side,
     * all converted by dpToPxInt.
     */
    protected fun setVerticalPadding(padding: Int) {
        val sideDp = 16
        val sidePaddingPx = sideDp.dpToPxInt()
        val verticalPaddingPx = padding.dpToPxInt()
        binding.llContainer.setPadding(sidePaddingPx, verticalPaddingPx, sidePaddingPx, verticalPaddingPx)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezes only this view, so children are not written into the shared container under
        // their ids. onSaveInstanceState stores them instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        // These Bundle keys must match the ones read in onRestoreInstanceState.
        return Bundle().apply {
            putParcelable(
                "PARENT_STATE",
                super.onSaveInstanceState()
            )
            putSparseParcelableArray(
                "CHILDREN_STATE",
                saveChildStates()
            )
        }
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var castState: Parcelable? = state
        if (state is Bundle) {
            // A Bundle state must contain CHILDREN_STATE, because a missing array throws through
            // the !! operator.
            restoreChildStates(state.getSparseParcelableArrayCompat("CHILDREN_STATE", Parcelable::class.java)!!)
            castState = state.getParcelableCompat("PARENT_STATE", Parcelable::class.java)
        }
        // A state that is not a Bundle goes to super unchanged.
        super.onRestoreInstanceState(castState)
    }

    private fun saveChildStates(): SparseArray<Parcelable> {
        val container = SparseArray<Parcelable>()
        val viewGroup = binding.root as ViewGroup
        // Every child writes into one private container, keyed by the child view ids.
        for (i in 0 until viewGroup.childCount) {
            viewGroup.getChildAt(i).saveHierarchyState(container)
        }
        return container
    }

    private fun restoreChildStates(container: SparseArray<Parcelable>) {
        val viewGroup = binding.root as ViewGroup
        for (i in 0 until viewGroup.childCount) {
            viewGroup.getChildAt(i).restoreHierarchyState(container)
        }
    }

    companion object
}
