package com.gartavio.womancalendar.themes.list.mvp

import com.gartavio.womancalendar.domain.billing.RestorePurchase
import com.gartavio.womancalendar.domain.billing.ThemeProduct
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The theme list: its themes, the premium state that unlocks the paid ones, and the loader and
 * unlock or restore button below them.
 */
interface ThemeListMvpView : MvpView {

    @AddToEndSingle
    fun showPreLoader()

    @AddToEndSingle
    fun hidePreLoader()

    @AddToEndSingle
    fun hideLoader()

    @AddToEndSingle
    fun showUnlockTheme(product: ThemeProduct)

    @AddToEndSingle
    fun showRestoreTheme(restorePurchase: RestorePurchase)

    @AddToEndSingle
    fun showThemes(themes: List<ThemeItem>)

    @AddToEndSingle
    fun updatePremium(isPremium: Boolean)

    @Skip
    fun notifyPremiumChanged(isPremium: Boolean)

    @Skip
    fun showError()
}
