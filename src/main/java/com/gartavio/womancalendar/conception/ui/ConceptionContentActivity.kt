/*
 * Hosts the conception content screen: it injects its dependencies, applies a light or dark theme,
 * reads the launch source from the intent and passes it to the presenter, then wires up the
 * toolbar, a stories list and three story cards. Card taps go to the presenter, which calls back
 * into openStory to start the story viewer.
 */
package com.gartavio.womancalendar.conception.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import app.analytics.conception.ConceptionSource
import app.analytics.events.AnalyticsScreen
import app.ui.setStatusBarLight
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.conception.mvp.ConceptionContentPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import conceptionview.ConceptionContentView
import dagger.android.AndroidInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import onboarding7.AppTheme
import app.common.StoryId
import app.billing.StoryContent as StoriesSelection
import ui.binding.AcConceptionContentBinding as ActivityConceptionContentBinding

class ConceptionContentActivity : MvpAppCompatActivity(), ConceptionContentView {

    companion object {
        /**
         * The source is stored as a Serializable under "param_source", the same key onCreate
         * reads.
         */
        fun createIntent(context: Context, source: ConceptionSource): Intent {
            val intent = Intent(context, ConceptionContentActivity::class.java)
            intent.putExtra("param_source", source)
            return intent
        }
    }

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<ConceptionContentPresenter>

    /**
     * Moxy builds the presenter through the injected provider, so injection must happen before
     * first access.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    private lateinit var binding: ActivityConceptionContentBinding

    @StyleRes
    private fun resolveThemeStyle(theme: AppTheme) = when (theme.isDark) {
        false -> R.style.WomanCalendar_Theme_ConceptionContentLight
        true -> R.style.WomanCalendar_Theme_ConceptionContentDark
    }

    override fun openStory(storyId: StoryId, source: AnalyticsScreen) {
        val intent = StoryViewerActivity.createIntent(
            context = this,
            storyId = storyId,
            isSingleMode = false,
            source = source,
            viewerType = ViewerType.SingleById
        )
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the theme field is needed for setTheme, which must run
        // before super.onCreate so the style applies as the window is created.
        AndroidInjection.inject(this)
        setTheme(resolveThemeStyle(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_conception_content)

        // From API 33 the typed getter is used; older versions fall back to the deprecated call
        // with a cast.
        val source = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("param_source", ConceptionSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("param_source") as ConceptionSource?
        }
        // A missing extra falls back to CARD, the same value as the presenter's default.
        presenter.setSource(source ?: ConceptionSource.CARD)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.storiesList.loadSelection(StoriesSelection.ConceptionContent,
            AnalyticsScreen.ABOUT_CONCEPTION)
        // Ties the stories list to this activity's Moxy delegate.
        binding.storiesList.attachMvpDelegate(mvpDelegate)

        // Indices 0 to 2 select the first three ConceptionContentTabs uuids in the presenter.
        binding.firstStory.setOnClickListener { presenter.openStory(0) }
        binding.secondStory.setOnClickListener { presenter.openStory(1) }
        binding.thirdStory.setOnClickListener { presenter.openStory(2) }
    }
}
