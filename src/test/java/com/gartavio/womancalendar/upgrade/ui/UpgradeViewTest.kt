package com.gartavio.womancalendar.upgrade.ui

import android.view.View
import android.widget.TextView
import app.common.StoryId
import app.di2.AppComponent
import app.dradario.UserProfile
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import moxy.MvpAppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpgradeViewTest {

    @Test
    fun aFreeUserSeesTheUpgradeButtonWithItsText() {
        val app = RuntimeEnvironment.getApplication()
        // A stored profile without a subscription.
        ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
            .setCurrent(UserProfile(StoryId.newId()))
        val activity = Robolectric.buildActivity(MvpAppCompatActivity::class.java).setup().get()

        val view = UpgradeView(activity, null)
        activity.setContentView(view)
        view.bindMvpDelegate(activity.mvpDelegate)

        assertEquals(View.VISIBLE, view.visibility)
        val title = view.findViewById<TextView>(R.id.txtTitle)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(app.getString(R.string.paywall_unlock_pro_version), title.text.toString())
    }
}
