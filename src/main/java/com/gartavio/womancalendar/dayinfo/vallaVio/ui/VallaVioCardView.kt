/*
 * Shows a card of four symptom levels (productivity, breakouts, libido, appetite) as animated
 * progress bars with formatted text, in either a locked or an unlocked form. Construction injects
 * the theme and presenter through a card component and then inflates the layout into this frame.
 * The host calls initMvpDelegate to attach the card under its own Moxy delegate, and
 * setPayWallLauncher so openPayWall can start the paywall. It also forwards visibility through
 * onViewShown and onViewHidden, and dates through setSelectedDate. The presenter drives the card
 * through the VallaVioView callbacks.
 */
package com.gartavio.womancalendar.dayinfo.vallaVio.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dayinfo.vallaVio.mvp.VallaVioCardPresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import databinding.SymptomsLevelCardBinding
import di.CardComponentFactory
import di.CardModule
import app.ui.utils.ThemeAttrs as ThemeColors
import app.ui.utils.animateProgress
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import app.di2.Injector
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import vallavio.VallaVioView
import onboarding7.AppTheme as CardTheme
import app.util.PercentFormatter as LevelFormatter
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate

class VallaVioCardView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), VallaVioView {

    /**
     * Each assignment is passed to MvpDelegateUtil.attach. The delegate is set by initMvpDelegate
     * and detached in onDetachedFromWindow.
     */
    private var mvpDelegate: MvpDelegate<VallaVioCardView>? = null
        set(value) {
            field = value
            MvpDelegateUtil.attach(value)
        }

    /**
     * Stays null until setPayWallLauncher is called. While it is null, openPayWall builds the
     * intent but launches nothing.
     */
    private var payWallLauncher: ActivityResultLauncher<Intent>? = null

    @Inject
    lateinit var theme: CardTheme

    /**
     * The injected instance is returned by providePresenter, so Moxy binds this same presenter
     * instead of creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: VallaVioCardPresenter

    private val binding: SymptomsLevelCardBinding

    init {
        // Dependencies are injected before the layout is inflated, so the theme and presenter are
        // already set once construction finishes.
        initDependencies()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.symptoms_level_card, this, true
        )
    }

    private fun initDependencies() {
        CardComponentFactory.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .cardModule(CardModule())
            .build()
            .inject(this)
    }

    /**
     * Shows the lock icons, disables the value texts and shows the description immediately
     * (duration 0). The unlock button then reports a graph click to the presenter.
     */
    override fun showLocked() {
        binding.lockProductivity.visibility = VISIBLE
        binding.lockBreakouts.visibility = VISIBLE
        binding.lockLibido.visibility = VISIBLE
        binding.lockAppetite.visibility = VISIBLE
        binding.textProductivity.setEnabled(false)
        binding.textBreakouts.setEnabled(false)
        binding.textLibido.setEnabled(false)
        binding.textAppetite.setEnabled(false)
        binding.tvDescription.fadeIn(0L)
        binding.btnUnlock.setOnClickListener { v: View? -> presenter.trackGraphClick() }
    }

    /**
     * Being shown maps to presenter.onResumed, and being hidden maps to
     * presenter.onSettingsChanged.
     */
    fun onViewShown() {
        presenter.onResumed()
    }

    fun onViewHidden() {
        presenter.onSettingsChanged()
    }

    @ProvidePresenter
    fun providePresenter(): VallaVioCardPresenter {
        return presenter
    }

    /**
     * The paywall type is forwarded unchanged into the paywall activity's intent.
     */
    override fun openPayWall(payWallType: String) {
        val intent: Intent = ReviewPayWallActivity.createIntent(context, payWallType = payWallType)
        payWallLauncher?.launch(intent)
    }

    /**
     * Each value drives both its progress bar and its text. The same number goes to
     * animateProgress and to LevelFormatter.format.
     */
    override fun showSymptomLevels(productivity: Int, breakouts: Int, libido: Int, appetite: Int) {
        binding.prProductivity.animateProgress(productivity)
        binding.textProductivity.text = LevelFormatter.format(productivity)
        binding.prBreakouts.animateProgress(breakouts)
        binding.textBreakouts.text = LevelFormatter.format(breakouts)
        binding.prLibido.animateProgress(libido)
        binding.textLibido.text = LevelFormatter.format(libido)
        binding.prAppetite.animateProgress(appetite)
        binding.textAppetite.text = LevelFormatter.format(appetite)
    }

    /**
     * The child delegate is keyed by this class's simple name under the parent delegate.
     */
    fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        mvpDelegate = parentMvpDelegate.createChildDelegate(
            this, VallaVioCardView::class.java.simpleName
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateUtil.detach(mvpDelegate)
    }

    /**
     * Reverses showLocked, and also enables the info views and restores full alpha on the titles
     * and texts. The description and unlock button are hidden immediately.
     */
    override fun showUnlocked() {
        binding.infoProductivity.setEnabled(true)
        binding.infoBreakouts.setEnabled(true)
        binding.infoLibido.setEnabled(true)
        binding.infoAppetite.setEnabled(true)
        binding.textProductivity.setEnabled(true)
        binding.textBreakouts.setEnabled(true)
        binding.textLibido.setEnabled(true)
        binding.textAppetite.setEnabled(true)
        // Bar colors are resolved from theme attributes of the current context each time the card
        // unlocks.
        binding.prProductivity.setIndicatorColor(
            ThemeColors.getColorAttr(
                context,
                R.attr.colorEventSymptomTrackerProductivity
            )
        )
        binding.prLibido.setIndicatorColor(
            ThemeColors.getColorAttr(
                context,
                R.attr.colorEventSymptomTrackerLibido
            )
        )
        binding.prBreakouts.setIndicatorColor(
            ThemeColors.getColorAttr(
                context,
                R.attr.colorEventSymptomTrackerBreakouts
            )
        )
        binding.prAppetite.setIndicatorColor(
            ThemeColors.getColorAttr(
                context,
                R.attr.colorEventSymptomTrackerAppetite
            )
        )
        binding.titleProductivity.alpha = 1f
        binding.titleBreakouts.alpha = 1f
        binding.titleLibido.alpha = 1f
        binding.titleAppetite.alpha = 1f
        binding.textProductivity.alpha = 1f
        binding.textLibido.alpha = 1f
        binding.textBreakouts.alpha = 1f
        binding.textAppetite.alpha = 1f
        binding.lockProductivity.visibility = GONE
        binding.lockBreakouts.visibility = GONE
        binding.lockLibido.visibility = GONE
        binding.lockAppetite.visibility = GONE
        binding.tvDescription.fadeOut(0L)
        binding.btnUnlock.fadeOut(0L)
    }

    fun setPayWallLauncher(resultLauncher: ActivityResultLauncher<Intent>?) {
        payWallLauncher = resultLauncher
    }

    fun setSelectedDate(selectedDate: LocalDate) {
        presenter.selectDate(selectedDate)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden card takes no layout space.
     */
    override fun setCardVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
