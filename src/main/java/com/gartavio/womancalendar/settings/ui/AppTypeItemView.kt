/*
 * A settings row for one app type. The type string picks the icon and title through
 * AppTypeResources, shown as a large image in the primary text colour, with gravity following the
 * reverse_layout flag.
 */
package com.gartavio.womancalendar.settings.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.gartavio.womancalendar.R
import app.ui.helpers.ThemeAttributes

@SuppressLint("ViewConstructor")
class AppTypeItemView(context: Context, type: String) : SettingsItemView(context) {

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // An unknown type throws IllegalArgumentException here.
        setIcon(AppTypeResources.getIconRes(type), IconType.IMAGE)

        val title = getContext().getString(AppTypeResources.getTitleRes(type))
        setTitle(title)
        setTitleColor(ThemeAttributes.getColorAttr(context, android.R.attr.textColorPrimary))
        setTitleGravity(if (resources.getBoolean(R.bool.reverse_layout)) Gravity.END else Gravity.START)
        setVerticalPadding(17)
    }
}
