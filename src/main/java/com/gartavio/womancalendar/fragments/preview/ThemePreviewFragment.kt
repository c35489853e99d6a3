package com.gartavio.womancalendar.fragments.preview

import androidx.fragment.app.Fragment

/**
 * The content of ThemePreviewActivity's preview area, which the activity draws in the previewed
 * theme's style. Nothing in the tree says what the preview holds (no layout or screen of a theme
 * preview exists), so the area stays empty.
 */
class ThemePreviewFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ThemePreviewFragment = ThemePreviewFragment()
    }
}
