/*
 * Shows a card whose tap goes to a Dagger-supplied presenter, which can ask the view to open the
 * conception content activity. One Moxy delegate, made by getMvpDelegate, backs the presenter
 * property. attachToParent links that delegate to the host's delegate and starts it. Window attach
 * and detach re-attach it, or save and detach it, and destroyDelegate ends it.
 */
package app.conception2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.conception.ConceptionContentCardPresenterFactory
import app.analytics.conception.ConceptionSource as ContentSource
import app.conception.DaggerConceptionComponent
import app.di2.Injector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.conception.ui.ConceptionContentActivity
import ui.binding.ViewConceptionContentCardBinding
import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter
import javax.inject.Provider
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.ktx.MoxyKtxDelegate

class ConceptionContentCardView(
        context: Context,
        attributeSet: AttributeSet? = null
) :
        FrameLayout(context, attributeSet), zalravex.ConceptionContentCardView, MvpDelegateHolder {

    /**
     * Made by getMvpDelegate, which the presenter property calls during construction, so it exists
     * before init runs.
     */
    private lateinit var mvpDelegate: MvpDelegate<ConceptionContentCardView>

    /**
     * Set by the Dagger component in setupInjection, and it must be set before the presenter is
     * first built.
     */
    lateinit var presenterProvider: Provider<ConceptionContentCardPresenter>
    private val presenter: ConceptionContentCardPresenter by MoxyKtxDelegate(getMvpDelegate(), "${ConceptionContentCardPresenter::class.java.name}.presenter") {
        presenterProvider.get()
    }

    /**
     * The true flag adds the inflated layout as a child of this frame during construction.
     */
    private val binding: ViewConceptionContentCardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_conception_content_card, this, true)

    init {
        setupInjection()
        binding.cardContainer.setOnClickListener { presenter.onCardClicked() }
    }

    private fun setupInjection() {
        DaggerConceptionComponent.builder()
                .setDependencies(Injector.getInstance().getAppComponent())
                .setModule(ConceptionContentCardPresenterFactory())
                .build()
                .attach(this)
    }

    /**
     * Nests this view's delegate under the host's delegate, keyed by the class simple name, then
     * creates and attaches it so the presenter is built and bound.
     */
    fun attachToParent(parentMvpDelegate: MvpDelegate<*>) {
        val delegate = getMvpDelegate()
        delegate.setParentDelegate(parentMvpDelegate, ConceptionContentCardView::class.java.simpleName)
        delegate.onCreate()
        delegate.onAttach()
    }

    /**
     * Creates the delegate on the first call and returns that same instance on every later call.
     */
    override fun getMvpDelegate(): MvpDelegate<*> {
        if (::mvpDelegate.isInitialized) {
            return mvpDelegate
        }

        mvpDelegate = MvpDelegate(this)
        return mvpDelegate
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::mvpDelegate.isInitialized) {
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before detaching, while the view is still bound.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    override fun openConceptionContentCard() {
        context.startActivity(ConceptionContentActivity.createIntent(context, ContentSource.CARD))
    }

    /**
     * Ends the view first, then the delegate, and is skipped if no delegate was made.
     */
    fun destroyDelegate() {
        if (::mvpDelegate.isInitialized) {
            mvpDelegate.onDestroyView()
            mvpDelegate.onDestroy()
        }
    }
}
