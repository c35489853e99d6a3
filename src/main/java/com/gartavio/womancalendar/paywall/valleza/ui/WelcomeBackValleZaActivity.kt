/*
 * Shows a welcome-back screen in a light or dark fullscreen style taken from the injected
 * AppTheme. Its continue button opens the review paywall, passing null and "Welcome Back", then
 * closes this screen.
 */
package com.gartavio.womancalendar.paywall.valleza.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import databinding.ActivityWelcomeBackPrepaywallBinding
import injection.Injector
import moxy.MvpAppCompatActivity
import onboarding7.AppTheme
import onboarding7.ThemeType
import javax.inject.Inject

class WelcomeBackValleZaActivity : MvpAppCompatActivity() {

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: ActivityWelcomeBackPrepaywallBinding

    // Dark mode gets the dark style; light or unset mode falls back to the light style
    private fun resolveThemeRes(theme: AppTheme): Int {
        return if (theme.themeType == ThemeType.DARK) {
            R.style.AppThemeDark_Fullscreen
        } else {
            R.style.AppThemeLight_Fullscreen
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the next step reads the lateinit theme, which would
        // throw if it were still unset.
        Injector.inject(this)

        // The style is set before super.onCreate so it is in effect when the window and views are
        // built.
        setTheme(resolveThemeRes(theme))

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_back_valleza)

        binding.btnContinue.setOnClickListener {
            startActivity(ReviewPayWallActivity.createIntent(this, null, "Welcome Back"))
            // Finishing here takes this screen off the back stack, so going back from the paywall
            // does not return to it.
            finish()
        }
    }
}
