/*
 * A card view that gets its presenter from a Dagger component, inflates the tiredness assessment
 * layout and routes taps: Start goes to the presenter, and "see all" opens RootActivity. The
 * presenter calls back openAssessmentScreen, which starts the assistant screen with the tiredness
 * script and the self-assessment and banner analytics names. The host must call initMvpDelegate
 * after construction, because assigning the delegate attaches it. Detaching from the window only
 * detaches the delegate, while onViewDestroyed destroys it.
 */
package com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import analytics2.EntrySource
import analytics2.OnboardingEvent
import analytics2.SymptomScript
import ui.binding.AssessmentBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import app.di2.Injector
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import app.resources.AssistantLauncher as AssessmentNavigator
import onboarding7.AppTheme
import tiredness.card.CardComponent
import tiredness.card.TirednessCardPresenterFactory
import tirednesscard.CardView

class TirednessAssessmentCardView : FrameLayout, CardView {
    private var payWallLauncher: ResultLauncher<Intent>? = null

    @Inject
    lateinit var theme: AppTheme

    /**
     * Set twice: Dagger injects it in the constructor, then Moxy's binder writes back whatever
     * providePresenter returned.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TirednessAssessmentCardPresenter

    /**
     * Moxy reaches this through the binder, so injectDependencies must already have run or the
     * lateinit read throws.
     */
    @ProvidePresenter
    fun providePresenter(): TirednessAssessmentCardPresenter {
        return presenter
    }

    /**
     * Assigning the delegate also attaches it, so this setter is what links the view to its
     * presenter.
     */
    private var mvpDelegate: MvpDelegate<TirednessAssessmentCardView>? = null
        set(value) {
            field = value
            MvpDelegateUtil.attach(value)
        }
    private val binding: AssessmentBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Runs before anything reads presenter, since a lateinit read before injection throws
        // UninitializedPropertyAccessException.
        injectDependencies()

        // attachToParent is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_assessment_card_tiredness, this, true
        )

        binding.btnStart.setOnClickListener {
            presenter.onAssessmentStarted()
        }
        binding.tvSeeAll.setOnClickListener {
            context.startActivity(RootActivity.createIntent(context))
        }
    }

    override fun openAssessmentScreen() =
        context.startActivity(
            AssessmentNavigator.createIntent(
                context,
                SymptomScript.TIREDNESS.scriptId,
                OnboardingEvent.SELF_ASSESSMENT.analyticsName,
                EntrySource.BANNER.analyticsName
            )
        )

    override fun onViewDestroyed() {
        // Does nothing if initMvpDelegate was never called; otherwise tears down the view first,
        // then the delegate.
        mvpDelegate?.run {
            onDestroyView()
            onDestroy()
        }
    }

    fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        mvpDelegate = parentMvpDelegate.createChildDelegate(
            this,
            TirednessAssessmentCardView::class.java.simpleName
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only detaches, so the delegate can be attached again; full teardown is left to
        // onViewDestroyed.
        MvpDelegateUtil.detach(mvpDelegate)
    }

    private fun injectDependencies() {
        val appComponent = Injector.getInstance().getAppComponent()
        // A new factory and component are built for every instance of this view.
        val presenterFactory = TirednessCardPresenterFactory()
        CardComponent.builder()
            .appComponent(appComponent)
            .presenterFactory(presenterFactory)
            .build()
            .inject(this)
    }

    fun setPayWallLauncher(payWallLauncher: ResultLauncher<Intent>?) {
        this.payWallLauncher = payWallLauncher
    }
}
