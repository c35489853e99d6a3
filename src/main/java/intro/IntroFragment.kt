/*
 * Shows the intro step: a country map, the reviewers' avatars and a pager of reviews. The
 * fragment's arguments, filled by newInstance, carry the country and the only-one-review flag.
 * onCreate passes the flag to the presenter, and onViewCreated reads the country. Page swipes and
 * Next clicks go to the presenter, which calls back showReviewIndex to scale the avatars and move
 * the pager.
 */
package intro

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import base.BaseToolbarFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.IntroStepPresenter
import dagger.android.support.AndroidSupportInjection
import flow.ToolbarConfig
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding.intro.Country
import pelravo.IntroStepView
import telvitor.IntroPagerAdapter

/**
 * First step of the main onboarding: the country map with its reviewers. Next moves to the next
 * review until the presenter completes the step.
 */
class IntroFragment : BaseToolbarFragment(), IntroStepView {

    /**
     * Set by AndroidSupportInjection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenterProvider: Provider<IntroStepPresenter>

    /**
     * Moxy builds the presenter from the provider on first access, so injection in onAttach must
     * run before it.
     */
    override val presenter: IntroStepPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the provider is set before any later lifecycle
        // callback touches the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * requireArguments throws when the fragment was built without arguments, so it has to be
     * created through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the view attaches, because the presenter reads it on the next clicks.
        presenter.setOnlyOneReview(requireArguments().getBoolean(PARAM_ONLY_ONE_REVIEW))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fr_onboarding_step_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and up the typed lookup is used, and older versions cast the untyped result.
        // Either way a missing country gives null, and the map and avatars then stay as the layout
        // sets them.
        val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(PARAM_COUNTRY, Country::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(PARAM_COUNTRY) as Country?
        }
        if (country != null) {
            view.findViewById<ImageView>(R.id.ivMap)?.setImageResource(country.mapRes)
            // Reviewers at index 2 and beyond all write to the third image, so with four reviewers
            // the last one's photo is the one shown there.
            country.reviewers.forEachIndexed { index, avatar ->
                getGirlImage(view, index)?.setImageResource(avatar.photoRes)
            }
        }
        view.findViewById<View>(R.id.btnNext)?.setOnClickListener { presenter.onNextClick() }
        view.findViewById<ViewPager2>(R.id.viewPager)?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The position is the page's zero-based index, which is the same index the avatars
                // use.
                override fun onPageSelected(position: Int) = presenter.setReviewIndex(position)
            })
            adapter = IntroPagerAdapter(requireActivity())
        }
    }

    /**
     * Returns null before the view is created, after it is destroyed, or when the root is not a
     * ViewGroup.
     */
    override fun getRootLayout(): ViewGroup? = view as? ViewGroup

    /**
     * The previous review shrinks back, and the current one is raised.
     */
    override fun showReviewIndex(prevReviewIndex: Int?, reviewIndex: Int) {
        // After onDestroyView there is no view, so calls from the presenter are ignored.
        val root = view ?: return
        // Going from review 0 to 1, ivGirl1 scales back to 1x, ivGirl2 grows to 1.6x and the pager
        // smooth-scrolls to page 1; a null previous index shrinks nothing.
        prevReviewIndex?.let { getGirlImage(root, it)?.animate()?.scaleX(1f)?.scaleY(1f)?.start() }
        getGirlImage(root, reviewIndex)?.animate()?.scaleX(REVIEW_SCALE)?.scaleY(REVIEW_SCALE)?.start()
        root.findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(reviewIndex, true)
    }

    /**
     * Any index other than 0 or 1 maps to the third image.
     */
    private fun getGirlImage(root: View, reviewIndex: Int): ImageView? = root.findViewById(
        when (reviewIndex) {
            0 -> R.id.ivGirl1
            1 -> R.id.ivGirl2
            else -> R.id.ivGirl3
        }
    )

    companion object {
        private const val PARAM_COUNTRY = "param_country"
        private const val PARAM_ONLY_ONE_REVIEW = "param_only_one_review"
        // Scale factor applied to the current reviewer's avatar, relative to its normal size of 1.
        private const val REVIEW_SCALE = 1.6f

        // Starts from the toolbar arguments built by BaseToolbarFragment and adds the country,
        // which is stored as a Serializable, and the review flag.
        fun newInstance(
            toolbarConfig: ToolbarConfig?,
            country: Country,
            isOnlyOneReview: Boolean
        ): IntroFragment {
            return IntroFragment().apply {
                arguments = BaseToolbarFragment.createArguments(toolbarConfig).apply {
                    putSerializable(PARAM_COUNTRY, country)
                    putBoolean(PARAM_ONLY_ONE_REVIEW, isOnlyOneReview)
                }
            }
        }
    }
}
