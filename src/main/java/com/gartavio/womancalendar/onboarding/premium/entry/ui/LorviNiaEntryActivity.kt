/*
 * Entry activity for premium onboarding. Injection runs before anything else so that the injected
 * dark-theme check can pick the theme before super.onCreate. The activity passes the paywall type
 * from its intent to a Moxy-held presenter and puts the flow fragment into the container on a
 * fresh start only. A fragment result under "on_boarding_step_request" ends the activity. The
 * companion builds the intent, and the activity later reads back the same two extra keys.
 */
package com.gartavio.womancalendar.onboarding.premium.entry.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import app.dradario.DradarioItem
import app.ui.setStatusBarLight
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.entry.mvp.LorviNiaEntryPresenter
import com.gartavio.womancalendar.onboarding.premium.entry.mvp.LorviNiaEntryView
import com.gartavio.womancalendar.onboarding.premium.flow.main.ui.LorviNiaMainFlowFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

/**
 * Hosts the premium onboarding flow, LorviNiaMainFlowFragment. When the flow reports its end, the
 * activity returns RESULT_OK, opens the intent it was given to continue with (if any) and finishes.
 */
class LorviNiaEntryActivity : MvpAppCompatActivity(), HasAndroidInjector, LorviNiaEntryView {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * A Provider lets Moxy ask for the presenter only when it needs a new one.
     */
    @Inject
    lateinit var presenterProvider: Provider<LorviNiaEntryPresenter>

    /**
     * Tells whether the chosen theme is a dark one.
     */
    @Inject
    lateinit var navigator: DradarioItem

    /**
     * moxyPresenter keeps the instance across configuration changes and calls the provider only
     * when it has no presenter stored.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the theme below reads the injected navigator.
        AndroidInjection.inject(this)
        // The theme is set before super.onCreate and setContentView, so the layout inflates with
        // it.
        setTheme(
            if (navigator.isAvailable) R.style.WomanCalendar_Theme_OnBoardingDark
            else R.style.WomanCalendar_Theme_OnBoardingLight
        )
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Light status bar icons go with the light theme, and dark icons go with the dark theme.
        setStatusBarLight(!navigator.isAvailable)
        setContentView(R.layout.fr_fragment_container)
        // This runs on every create, including recreation. The value is null if the extra is
        // absent.
        presenter.payWallType = intent?.getStringExtra(PARAM_PAY_WALL_TYPE)
        // After recreation, the fragment manager restores the existing flow fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, LorviNiaMainFlowFragment())
                .commit()
        }

        // The listener is registered on every create and is bound to this activity's lifecycle.
        // The result bundle is ignored, and only the key matters.
        supportFragmentManager.setFragmentResultListener("on_boarding_step_request", this) { _, _ ->
            setResult(Activity.RESULT_OK)
            // The next screen is started before finish. Without a next intent, the activity just
            // closes with RESULT_OK.
            nextIntent?.let { startActivity(it) }
            finish()
        }
    }

    /**
     * The extra is read again from the intent on each access.
     */
    private val nextIntent: Intent?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(PARAM_NEXT_INTENT, Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra(PARAM_NEXT_INTENT)
        }

    companion object {
        private const val PARAM_PAY_WALL_TYPE = "param_pay_wall_type"
        private const val PARAM_NEXT_INTENT = "param_next_intent"

        fun createIntent(context: Context, payWallType: String, nextIntent: Intent? = null): Intent {
            return Intent(context, LorviNiaEntryActivity::class.java).apply {
                putExtra(PARAM_PAY_WALL_TYPE, payWallType)
                // Only set when given, so the activity has nothing to open afterwards otherwise.
                if (nextIntent != null) {
                    putExtra(PARAM_NEXT_INTENT, nextIntent)
                }
            }
        }

        /**
         * Builds an intent with no next intent, so the activity only finishes at the end of the
         * flow.
         */
        fun getIntent(context: Context, payWallType: String): Intent = createIntent(context, payWallType)
    }
}
