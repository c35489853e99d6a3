package app.ralrelio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import analytics2.EntrySource
import analytics2.OnboardingEvent
import analytics2.SymptomScript
import app.di2.Injector
import app.resources.AssistantLauncher
import app.util.MvpDelegateUtil
import app.view2.ExerciseView
import binding.ViewAssessmentCardPcosBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.torroNix.cards.assessments.pcos.mvp.PcosCardPresenter
import javax.inject.Provider
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.ktx.MoxyKtxDelegate

/**
 * Card view for the PCOS assessment. Starting it tracks the start through the presenter, which
 * then has the view open the PCOS script. Its Moxy delegate is a child of the parent delegate
 * passed to initDelegate.
 */
class PcosCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ExerciseView, MvpDelegateHolder {

    /**
     * Set by PcosCardInjector before initDelegate creates the presenter.
     */
    lateinit var presenterProvider: Provider<PcosCardPresenter>

    private lateinit var mvpDelegate: MvpDelegate<PcosCardView>

    /**
     * Created from presenterProvider on first access, so injection must finish before then.
     */
    private val presenter: PcosCardPresenter by MoxyKtxDelegate(getMvpDelegate(), "${PcosCardPresenter::class.java.name}.presenter") {
        presenterProvider.get()
    }

    private val binding: ViewAssessmentCardPcosBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_assessment_card_pcos,
        this,
        true
    )

    init {
        PcosCardInjector.injectPresenter(this) { PcosCardPresenter(Injector.getInstance().getAppComponent().getTrackEventUseCase()) }
        binding.btnStart.setOnClickListener {
            presenter.onAssessmentStarted()
        }
    }

    /**
     * Opens the PCOS script, tagged for analytics as a self-assessment entered from a banner.
     */
    override fun reload() {
        context.startActivity(
            AssistantLauncher.createIntent(
                context,
                SymptomScript.PCOS.scriptId,
                OnboardingEvent.SELF_ASSESSMENT.analyticsName,
                EntrySource.BANNER.analyticsName
            )
        )
    }

    /**
     * The simple class name is this delegate's tag under the parent delegate.
     */
    fun initDelegate(parentMvpDelegate: MvpDelegate<*>) {
        val delegate = getMvpDelegate()
        delegate.setParentDelegate(parentMvpDelegate, PcosCardView::class.java.simpleName)
        MvpDelegateUtil.attach(delegate)
    }

    override fun getMvpDelegate(): MvpDelegate<*> {
        if (::mvpDelegate.isInitialized) {
            return mvpDelegate
        }
        mvpDelegate = MvpDelegate(this)
        return mvpDelegate
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateUtil.detach(getMvpDelegate())
    }
}
