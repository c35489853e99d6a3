/*
 * Builds the Amazon banner view in a Moxy activity and drives it through setPromoInfo, whose last
 * argument selects the title. MOVIE gives "Prime Video", while KINDLE leads to the
 * amazon_banner_prime_title string. The first test also presses close and checks that the hide
 * action ran and that the campaign key "spring" was stored in the list under
 * AMAZON_SHOWN_CAMPAIGNS.
 */
package com.gartavio.womancalendar.banners

import amazon.MarkAmazonShownUseCase
import android.widget.TextView
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.banners.items.amazon.ui.AmazonBannerView
import moxy.MvpAppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import promo.PromoInfo

@RunWith(RobolectricTestRunner::class)
class AmazonBannerViewTest {

    @Test
    fun theAmazonBannerShowsItsTestGroupAndItsCloseHidesItAndRecordsTheCampaignShown() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val activity = Robolectric.buildActivity(MvpAppCompatActivity::class.java).setup().get()
        val banner = AmazonBannerView(activity)
        var hidden = false
        // The first lambda is the hide action this test watches; the second is left empty.
        banner.setBannerActions({ hidden = true }, {})
        activity.setContentView(banner)
        // The banner is attached to the activity's MvpDelegate before any promo info is set on it.
        banner.attachParentDelegate(activity.mvpDelegate)

        banner.setPromoInfo(PromoInfo(PromoInfo.Key("amazon"), PromoInfo.Key("spring"), "https://www.amazon.com", "MOVIE"))
        assertEquals("Prime Video", banner.findViewById<TextView>(R.id.tvTitle).text.toString())

        banner.findViewById<android.view.View>(R.id.btnClose).performClick()
        assertTrue(hidden)
        val storage = (app.dependencies as AppComponent).getKeyValueStorage()
        // The stored list holds the campaign key, the second Key of the PromoInfo, and not the
        // partner key amazon.
        assertEquals(listOf("spring"), storage.getStringList(MarkAmazonShownUseCase.AMAZON_SHOWN_CAMPAIGNS, emptyList()))
    }

    @Test
    fun aTestGroupThatNamesNoGroupShowsThePrimeBanner() {
        val activity = Robolectric.buildActivity(MvpAppCompatActivity::class.java).setup().get()
        val banner = AmazonBannerView(activity)
        activity.setContentView(banner)
        banner.attachParentDelegate(activity.mvpDelegate)

        banner.setPromoInfo(PromoInfo(PromoInfo.Key("amazon"), PromoInfo.Key("spring"), "https://www.amazon.com", "KINDLE"))
        assertEquals(activity.getString(R.string.amazon_banner_prime_title), banner.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
