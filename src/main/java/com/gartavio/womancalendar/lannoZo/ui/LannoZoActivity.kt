package com.gartavio.womancalendar.lannoZo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.di2.Injector
import app.theme2.CloverTheme
import app.ui.setStatusBarLight
import lannozo.ui.ProductivityActivityComposables

/**
 * Hosts the productivity calendar screen. The screen builds its own component from the
 * application's dependencies; the activity only applies the user's theme.
 */
class LannoZoActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = Injector.getInstance().getAppComponent().getThemeProvider()

        // Enabled before setContent so the first composition already draws under the system bars.
        enableEdgeToEdge()
        setStatusBarLight(isLight = !theme.isDark)

        setContent {
            CloverTheme(darkTheme = theme.isDark, content = ProductivityActivityComposables.activityLambda)
        }
    }

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, LannoZoActivity::class.java)
    }
}
