/*
 * A FrameLayout card that inflates its layout, injects a presenter provider through a component,
 * and lets Moxy build the presenter on first use. Taps on the action button go to the presenter,
 * which answers through showCard, hideCard and launchTorviRio. The MvpDelegate is created on
 * demand by getMvpDelegate and is tied to a parent delegate by attachParentDelegate. Window attach
 * and detach, and destroyMvp, forward lifecycle steps to that delegate.
 */
package quanovel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.di2.Injector
import app.garbetec.TorviRioCardPresenterFactory
import app.garbetec.TorviRioComponent
import com.gartavio.womancalendar.R
import app.binding.ButtonImageTextBinding as ViewTorviRioCardBinding
import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter
import com.gartavio.womancalendar.torviRio.ui.TorviRioActivity
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.ktx.moxyPresenter

class TorviRioCardView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), pregnancyplancard.TorviRioCardView, MvpDelegateHolder {

    @Inject
    lateinit var presenterProvider: Provider<TorviRioCardPresenter>

    private lateinit var mvpDelegate: MvpDelegate<TorviRioCardView>

    /**
     * Built on first access through the Moxy delegate, so presenterProvider must be injected by
     * then.
     */
    private val presenter: TorviRioCardPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Initialised before the init block because properties and init blocks run in declaration
     * order, so binding is ready when init sets the subtitle and click listener.
     */
    private val binding: ViewTorviRioCardBinding = DataBindingUtil
        .inflate(
            LayoutInflater.from(context),
            R.layout.view_pregnancy_plan_card,
            this,
            true
        )

    init {
        // Runs first in init so presenterProvider is set before anything can reach the presenter.
        injectDependencies()

        binding.subtitleText.text = HtmlCompat.fromHtml(
            ContextCompat.getString(
                context,
                R.string.pregnancy_plan_card_subtitle
            ), 63
        )

        binding.actionButton.setOnClickListener(::onPlanClicked)
    }

    private fun injectDependencies() {
        TorviRioComponent
            .builder()
            .setAppComponent(Injector.getInstance().getAppComponent())
            .setTorviRioModule(TorviRioCardPresenterFactory())
            .build()
            .bindView(this)
    }

    private fun onPlanClicked(view: View) {
        presenter.onActionClicked()
    }

    /**
     * Expects getMvpDelegate to have created the delegate; registers it under this class's simple
     * name, then runs onCreate and onAttach.
     */
    fun attachParentDelegate(parentMvpDelegate: MvpDelegate<*>) {
        mvpDelegate.setParentDelegate(parentMvpDelegate, TorviRioCardView::class.java.simpleName)
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun getMvpDelegate(): MvpDelegate<*> {
        // Creates the delegate once, on the first request, and reuses it afterwards.
        if (!::mvpDelegate.isInitialized) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate
    }

    override fun showCard() {
        visibility = View.VISIBLE
    }

    override fun hideCard() {
        visibility = View.GONE
    }

    override fun launchTorviRio() {
        context.startActivity(TorviRioActivity.createIntent(context))
    }

    //region LifeCycle

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips attaching until a delegate exists, so attaching to a window before setup leaves
        // the lateinit field untouched.
        if (::mvpDelegate.isInitialized) {
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    //endregion

    override fun destroyMvp() {
        // Same guard as on attach: with no delegate there is nothing to destroy.
        if (::mvpDelegate.isInitialized) {
            mvpDelegate.onDestroyView()
            mvpDelegate.onDestroy()
        }
    }
}
