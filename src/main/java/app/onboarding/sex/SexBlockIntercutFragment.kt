/*
 * Shows one of three onboarding intercut screens, chosen by an InsightType passed in the fragment
 * arguments, and forwards the continue press to a Moxy presenter. newInstance stores the type
 * under a fixed key, and onViewCreated reads it back and hands it to the presenter. showIntercut
 * fills the title style and text, the optional subtitle and the image through three private lookup
 * functions. LEARN alone has no subtitle, which hides the subtitle view.
 */
package app.onboarding.sex

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import base.BaseToolbarFragment
import app.onboarding.insight.InsightType
import intercut.SexBlockIntercutView
import flow.ToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp.SexBlockIntercutPresenter
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult
import ui.binding.SexBlockIntercutBinding

class SexBlockIntercutFragment : BaseToolbarFragment(), SexBlockIntercutView {

    private lateinit var binding: SexBlockIntercutBinding
    /**
     * Built on first access from presenterProvider, which FragmentInjector sets in onAttach;
     * reading it earlier would hit an uninitialized lateinit.
     */
    override val presenter: SexBlockIntercutPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<SexBlockIntercutPresenter>

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_sex_block_intercut, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to LEARN when no intercut was passed in the arguments
        @Suppress("DEPRECATION")
        val intercut: InsightType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed getSerializable is used; older versions use the deprecated
            // untyped call plus a cast, which is why DEPRECATION is suppressed.
            arguments?.getSerializable(
                "param_sex_block_intercut",
                InsightType::class.java
            )
        } else {
            // Casting to the nullable type lets a missing key pass through as null; a stored value
            // of another type would throw ClassCastException.
            arguments?.getSerializable("param_sex_block_intercut") as InsightType?
        }) ?: InsightType.LEARN
        // This runs on each view creation, so a recreated view passes the type to the presenter
        // again.
        presenter.setIntercut(intercut)

        binding.btnContinue.setOnClickListener {
            presenter.onContinue()
        }
        binding.tvTitle.movementMethod = null
    }

    override fun showIntercut(intercut: InsightType) {

        // LEARN gets the Normal20 style, while PATTERNS and HONEST both get Normal22.
        binding.tvTitle.setTextAppearance(
            if (intercut == InsightType.LEARN) R.style.WomanCalendar_Text_Normal20 else R.style.WomanCalendar_Text_Normal22
        )
        binding.tvTitle.setLinkedText(
            getIntercutTitle(
                intercut
            )
        )
        // For example, PATTERNS yields on_boarding_sex_discover_subtitle and the view is shown;
        // LEARN yields null, setText is skipped and the view is GONE.
        val subtitle = getIntercutSubtitle(intercut)
        subtitle?.let {
            binding.tvSubtitle.setText(it)
        }
        // Visibility is set in both directions, so a later call with another type never keeps the
        // previous state.
        binding.tvSubtitle.visibility = if (subtitle == null) View.GONE else View.VISIBLE
        binding.ivImage.setImageResource(getIntercutImage(intercut))
    }


    override fun completeStep(result: ScopeResult) {
        showResult(result)
    }

    /**
     * Each of these when expressions has no else branch and must cover every InsightType, so a new
     * type must be mapped in all three before the code compiles.
     */
    private fun getIntercutImage(intercut: InsightType): Int {

        return when (intercut) {
            InsightType.LEARN -> R.drawable.img_onboarding_sex_block_learn
            InsightType.PATTERNS -> R.drawable.img_onboarding_sex_block_patterns
            InsightType.HONEST -> R.drawable.img_onboarding_sex_block_honest

        }
    }

    /**
     * Returns null only for LEARN, and showIntercut uses that null to hide tvSubtitle.
     */
    private fun getIntercutSubtitle(intercut: InsightType): Int? {

        return when (intercut) {
            InsightType.LEARN -> null
            InsightType.PATTERNS -> R.string.on_boarding_sex_discover_subtitle
            InsightType.HONEST -> R.string.on_boarding_sex_honest_subtitle

        }
    }

    private fun getIntercutTitle(intercut: InsightType): Int {

        return when (intercut) {
            InsightType.LEARN -> R.string.on_boarding_sex_learn_title
            InsightType.PATTERNS -> R.string.on_boarding_sex_discover_title
            InsightType.HONEST -> R.string.on_boarding_sex_honest_title

        }
    }

    override fun getRootLayout(): ConstraintLayout {
        // Returns the binding's clRoot view, so this is valid only once onCreateView has set
        // binding.
        return binding.clRoot
    }

    companion object SexBlockIntercutFactory {

        fun newInstance(
            sexBlockIntercut: InsightType,
            toolbarConfig: ToolbarConfig?
        ): SexBlockIntercutFragment {
            val fragment = SexBlockIntercutFragment()

            val args =
                BaseToolbarFragment.createArguments(
                    toolbarConfig
                ).apply {
                    // This key must match the one read in onViewCreated, and the value stays in
                    // the arguments when the framework recreates the fragment.
                    putSerializable(
                        "param_sex_block_intercut",
                        sexBlockIntercut
                    )
                }
            fragment.arguments = args
            return fragment
        }
    }

}
