/*
 * Draws the fixed create-new-account row on an ItemDetailView. It puts a tinted round mask behind
 * the left image, sets a tinted icon and sets a string-resource title. Nothing is taken from the
 * item, so every such row looks the same.
 */
package ru.evtatia.sdk.auth.select.adapter

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.ColorScheme
import ru.evtatia.sdk.auth.utils.PaddingItemDecoration
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView

internal class NewAccountHolder(
    private val view: ItemDetailView
) : SelectAccountViewHolder<NewAccountItem>(view), PaddingItemDecoration.Separated {

    override fun bind(item: NewAccountItem) = with(view) {
        // first() throws if the left image container has no children, so that child must exist
        // before bind runs. A null drawable leaves the background null through the safe call.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_round_mask)
        // Tinted round mask behind the left image
        findViewById<ViewGroup>(R.id.left_image_container)
            .children
            .first()
            .background = drawable?.tint(ColorScheme.backgroundStateList(context))

        // The icon tint is ColorScheme.thirdAccentColor when set, otherwise the primary-inverse
        // color resource.
        setLeftImage(
            AppCompatResources
                .getDrawable(context, R.drawable.auth_ic_socialnetworks_l)
                ?.tint(
                    ColorScheme.thirdAccentColor
                        ?: ContextCompat.getColor(context, R.color.color_type_primary_inverse)
                )
        )

        // The title comes from resources, not from the item.
        title = context.getText(R.string.auth_select_account_create_new_account)
    }
}
