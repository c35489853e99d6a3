/*
 * Hosts the profile settings Compose screen: after the base activity's setup, it turns on
 * edge-to-edge drawing and shows ProfileSettingsScreen as the content.
 */
package com.gartavio.womancalendar.settings.profile.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.profile.ui.ProfileSettingsScreen
import base.BaseActivity

class ProfileSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            ProfileSettingsScreen()
        }
    }
}
