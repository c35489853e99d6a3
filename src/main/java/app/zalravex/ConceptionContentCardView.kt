/*
 * Shows a tappable card that opens the conception content screen, routing the tap through a Moxy
 * presenter. On construction it injects a presenter provider through
 * ConceptionContentCardComponent, and moxyPresenter builds the presenter from that provider. The
 * view has no Moxy lifecycle of its own, so the host must call attachParentDelegate with its own
 * delegate and later destroyMvpDelegate. Window attach and detach then drive onAttach, state
 * saving and onDetach.
 */
package app.zalravex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.conception.ui.ConceptionContentActivity
import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter
import app.analytics.conception.ConceptionSource
import app.di2.Injector
import cardinjection.ConceptionContentCardComponent
import app.mvp.factory.ConceptionContentCardPresenterFactory
import zalravex.ConceptionContentCardView as ConceptionContentCardMvpView
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider
import ui.binding.ViewConceptionContentCardBinding

class ConceptionContentCardView(
    context: Context,
    attrs : AttributeSet? = null
) : FrameLayout(context, attrs), ConceptionContentCardMvpView, MvpDelegateHolder {

    /**
     * Set by injectDependencies during init, and must be set before the presenter factory below
     * runs.
     */
    @Inject
    lateinit var presenterProvider: @JvmSuppressWildcards Provider<ConceptionContentCardPresenter>

    /**
     * The lambda runs through the Moxy delegate, so it depends on presenterProvider having already
     * been injected.
     */
    private val presenter: ConceptionContentCardPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * attachToRoot is true, so the card layout becomes a child of this FrameLayout.
     */
    private val binding = DataBindingUtil.inflate<ViewConceptionContentCardBinding>(
        LayoutInflater.from(context),
        R.layout.view_conception_content_card,
        this,
        true
    )

    private lateinit var mvpDelegate: MvpDelegate<ConceptionContentCardView>

    /**
     * Property initializers run in declaration order, so binding is already inflated when the
     * click listener is set here.
     */
    init {
        injectDependencies()

        binding.cardContainer.setOnClickListener(::onCardClick)
    }

    /**
     * The unused View parameter lets this method serve as a click listener reference.
     */
    private fun onCardClick(ignored: View) {
        presenter.onCardClicked()
    }

    private fun injectDependencies() {
        ConceptionContentCardComponent
            .builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .presenterFactory(ConceptionContentCardPresenterFactory())
            .build()
            .inject(this)
    }

    override fun openConceptionContentCard() {
        context.startActivity(
            ConceptionContentActivity.createIntent(context, ConceptionSource.CARD)
        )
    }

    fun destroyMvpDelegate() {
        // Guards against destroying a delegate that attachParentDelegate never created.
        if (::mvpDelegate.isInitialized) {
            mvpDelegate.onDestroyView()
            mvpDelegate.onDestroy()
        }
    }

    /**
     * Creates the delegate if needed, nests it under the host's delegate, then runs onCreate and
     * onAttach so the presenter can start.
     */
    fun attachParentDelegate(parentMvpDelegate: MvpDelegate<*>) {
        val mvpDelegate = getMvpDelegate()
        mvpDelegate.setParentDelegate(parentMvpDelegate, ConceptionContentCardView::class.java.simpleName)
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun getMvpDelegate(): MvpDelegate<*> {
        // Created lazily on first request, either from attachParentDelegate or from Moxy itself.
        if (!::mvpDelegate.isInitialized) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first attach happens in attachParentDelegate, so this only reattaches an existing
        // delegate after the view returns to a window.
        if (::mvpDelegate.isInitialized) {
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Expects attachParentDelegate to have run earlier, because reading an unset lateinit
        // delegate throws.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }


}
