/*
 * A card view that shows the tiredness quiz button and turns presenter commands into screen
 * launches. Dagger fills the theme and presenter when the view is constructed. The host must then
 * pass a parent MvpDelegate through initMvpDelegate so Moxy attaches this view, and it must supply
 * a result launcher before pay-wall requests can open anything. Detaching from the window detaches
 * the delegate again.
 */
package com.gartavio.womancalendar.dayinfo.tirednessQuiz.ui

import com.gartavio.womancalendar.R

import databinding.TirednessQuizCardBinding

import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate

import di.DaggerTirednessQuizCardComponent
import di.TirednessQuizCardModule

import tirednessquizcard.TirednessQuizCardMvpView

import onboarding7.AppTheme as Theme

import app.di2.Injector

import androidx.activity.result.ActivityResultLauncher as ResultLauncher

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.gartavio.womancalendar.dayinfo.tirednessQuiz.mvp.TirednessQuizCardPresenter
import com.gartavio.womancalendar.onboarding.tiredness.entry.ui.TirednessQuizEntryActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity

import javax.inject.Inject

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TirednessQuizCardView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TirednessQuizCardMvpView {

    private val binding: TirednessQuizCardBinding
    private var mvpDelegate: MvpDelegate<TirednessQuizCardView>? = null

    @Inject
    lateinit var theme: Theme

    @InjectPresenter
    @Inject
    lateinit var presenter: TirednessQuizCardPresenter

    /**
     * Stays null until the host calls setPayWallLauncher, and while it is null showPayWall does
     * nothing.
     */
    private var payWallLauncher: ResultLauncher<Intent>? = null

    init {
        // Injection runs before inflation, so the lateinit presenter is already set by the time
        // the button listener can fire.
        initComponent()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.tiredness_quiz_card,
            this,
            true
        )

        binding.button.setOnClickListener { presenter.onQuizClicked() }
    }

    private fun initComponent() {
        val component = DaggerTirednessQuizCardComponent.builder()
            .appComponent(Injector.getInstance().appComponent)
            .module(TirednessQuizCardModule())
            .build()
        component.inject(this)
    }

    override fun showPayWall(payWallType: String) {
        val intent = ReviewPayWallActivity.createIntent(context, payWallType = payWallType)
        payWallLauncher?.launch(intent)
    }

    override fun openEntry() {
        context.startActivity(TirednessQuizEntryActivity.createIntent(context))
    }

    /**
     * The child delegate is keyed by the class's simple name and attached at once, so commands
     * from the presenter reach this view from then on.
     */
    fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        val mvpDelegateChild = parentMvpDelegate.createChildDelegate(
            this,
            TirednessQuizCardView::class.java.simpleName
        )
        setMvpDelegate(mvpDelegateChild)
    }

    private fun setMvpDelegate(mvpDelegate: MvpDelegate<TirednessQuizCardView>?) {
        this.mvpDelegate = mvpDelegate
        MvpDelegateUtil.attach(this.mvpDelegate)
    }

    /**
     * If initMvpDelegate was never called, the delegate is still null when it is passed to detach
     * here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateUtil.detach(mvpDelegate)
    }

    fun setPayWallLauncher(resultLauncher: ResultLauncher<Intent>?) {
        this.payWallLauncher = resultLauncher
    }

    /**
     * Asks the presenter to open the quiz entry again, which only happens for a premium profile.
     */
    fun refreshQuizState() {
        presenter.openQuizIfProfileExists()
    }

    /**
     * Hands Moxy the instance Dagger injected, so the binder and the injected field end up holding
     * the same presenter.
     */
    @ProvidePresenter
    fun providePresenter(): TirednessQuizCardPresenter {
        return presenter
    }
}
