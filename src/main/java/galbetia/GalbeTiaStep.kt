package galbetia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.onboarding.app.step.galbeTia.mvp.GalbeTiaPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * The GalbeTia step that the onboarding flows show. No layout or content of its own stands in the
 * tree, so the screen is the step's toolbar only; it is left through the toolbar.
 */
class GalbeTiaStep : OnBoardingStepFragment() {

    /**
     * Set by GalbeTiaMembersInjector before the presenter is first read.
     */
    @Inject
    lateinit var presenterProvider: Provider<GalbeTiaPresenter>

    override val presenter: GalbeTiaPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injects presenterProvider before super.onAttach, so it is set when the presenter is
        // first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val toolbarContainer: ViewGroup?
        get() = view as? ViewGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    companion object {
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?) = GalbeTiaStep().apply {
            arguments = createArguments(toolbarConfig)
        }
    }
}
