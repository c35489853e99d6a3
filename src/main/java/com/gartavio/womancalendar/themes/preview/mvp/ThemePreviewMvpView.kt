package com.gartavio.womancalendar.themes.preview.mvp

import com.gartavio.womancalendar.domain.billing.RestorePurchase
import com.gartavio.womancalendar.domain.billing.ThemeProduct
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The theme preview: its loader and its one action button (buy, restore or apply the theme).
 */
interface ThemePreviewMvpView : MvpView {

    @AddToEndSingle
    fun showPreLoader()

    @AddToEndSingle
    fun hidePreLoader()

    @AddToEndSingle
    fun showUnlockTheme(product: ThemeProduct)

    @AddToEndSingle
    fun showRestoreTheme(restorePurchase: RestorePurchase)

    @AddToEndSingle
    fun showApplyButton()

    @Skip
    fun showError()

    @Skip
    fun finishWithResult()
}
