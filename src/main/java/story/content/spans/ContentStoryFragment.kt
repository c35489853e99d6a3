/*
 * Shows one content story: a colored root, a Glide-loaded background image, an optional action
 * button and like block, and a column of element views built by the injected container factory
 * inside a scroll view. The presenter comes from Moxy through an injected provider and drives the
 * screen through showStory, setFullContentMode and openLink. onCreateView places a dimming overlay
 * and the inflated content under the base story header. Two guidelines set how much height the
 * content area takes. Full-content mode stretches the content over the header and enables
 * scrolling, and leaving it puts the earlier guideline state and scroll position back.
 */
package story.content.spans

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.content.mvp.ContentStoryPresenter
import app.analytics.events.AnalyticsScreen
import app.ui.WindowInsetsHelper
import app.ui.utils.canScroll
import app.ui.utils.dpToPxInt
import app.ui.utils.openLink
import contentstory.ContentStoryView
import storycontent.StoryElement
import app.content.ContentItemEntity as StoryItem
import app.content.ContentItemEntity.ContentAlignment
import moxy.ktx.MoxyKtxDelegate
import story2.BaseStoryFragment
import app.common.StoryId
import ui.binding.FrStoryContentBinding as FragmentStoryContentBinding
import injection.FragmentInjector
import javax.inject.Inject
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import javax.inject.Provider

class ContentStoryFragment : BaseStoryFragment<ContentStoryPresenter>(), ContentStoryView {

    @Inject
    lateinit var presenterProvider: Provider<ContentStoryPresenter>

    /**
     * Moxy keys the presenter by this tag and calls the lambda only when it must create one. The
     * provider therefore has to be injected before the presenter is first read.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        "${ContentStoryPresenter::class.java.name}.presenter",
        { presenterProvider.get() })

    private val presenter: ContentStoryPresenter by presenterDelegate

    @Inject
    lateinit var containerFactory: ContainerFactory<StoryElement>

    private lateinit var binding: FragmentStoryContentBinding
    private lateinit var fullContentBackground: View

    companion object {
        /**
         * A null targetIntent leaves its key out of the arguments rather than storing null.
         */
        fun newInstance(storyId: StoryId, source: AnalyticsScreen?, targetIntent: Intent?): ContentStoryFragment {
            return ContentStoryFragment().apply {
                arguments = Bundle().apply {
                    putString("story_id", storyId.toString())
                    putSerializable("source", source)
                    targetIntent?.let {
                        putParcelable("target_intent", it)
                    }
                }
            }
        }
    }

    override fun getStoryPresenter(): ContentStoryPresenter {
        return presenter
    }

    override fun showStory(storyItem: StoryItem, backgroundColor: String) {
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so
        // backgroundColor and the action colors must be valid color strings.
        baseBinding.rootContainer.setBackgroundColor(Color.parseColor(backgroundColor))

        // The loading view's background serves as the error and null-model drawable, and a
        // transparent placeholder keeps the colored root visible until the image cross-fades in.
        Glide.with(this)
            .load(storyItem.backgroundUri)
            .placeholder(android.R.color.transparent)
            .error(baseBinding.vLoading.background)
            .fallback(baseBinding.vLoading.background)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide go on to set the error drawable on the target.
                    // The loading indicator is hidden on failure as well as on success.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    return false
                }
            })
            .into(baseBinding.ivBackground)

        // Both visibilities are set on every call, so reusing the fragment for a story without an
        // action block hides a previously shown button.
        binding.likeBlock.isVisible = storyItem.likeBlockEnabled
        binding.actionButton.isVisible = storyItem.actionBlock != null

        storyItem.actionBlock?.let { actionButton ->
            binding.actionButton.text = actionButton.title
            binding.actionButton.setTextColor(Color.parseColor(actionButton.titleColor))
            binding.actionButton.setBackgroundColor(Color.parseColor(actionButton.backgroundColor))
            binding.actionButton.setOnClickListener {
                presenter.onActionClicked(actionButton)
            }
        }

        // The guidelines are set before the children are added, so the first layout pass already
        // uses the new content area.
        applyContentAlignment(storyItem.contentAreaSize, storyItem.contentAlignment)

        binding.contentContainer.apply {
            // Clearing first keeps repeated showStory calls from stacking old element views under
            // new ones.
            removeAllViews()
            val gravity = when (storyItem.contentAlignment) {
                ContentAlignment.TOP -> Gravity.TOP
                ContentAlignment.BOTTOM -> Gravity.BOTTOM
            }
            binding.contentContainer.gravity = gravity

            // Elements are added in list order. A view whose factory returned null params gets the
            // container's default layout params.
            storyItem.elements.forEach { element ->
                val container = containerFactory.createView(element)
                val params = container.second
                if (params != null) {
                    addView(container.first, params)
                } else {
                    addView(container.first)
                }
            }
        }

        // Runs after the children are in place, because whether the scroll view can scroll is only
        // known after the next layout.
        updateScrollIndicator()
    }

    private fun updateScrollIndicator() {
        binding.contentScrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so each call checks the
                // indicator once and does not pile up listeners.
                binding.contentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scrollIndicator.apply {
                    isVisible = binding.contentScrollView.canScroll()
                }
            }
        })
    }

    /**
     * contentAreaSize is a percentage of height. With 40 and TOP, the guidelines go to 0.0 and
     * 0.4. With 40 and BOTTOM, they go to 0.6 and 1.0, pinning a 40% band to the bottom.
     */
    private fun applyContentAlignment(contentAreaSize: Int, contentAlignment: ContentAlignment) {
        when (contentAlignment) {
            ContentAlignment.TOP -> {
                binding.guidelineTop.setGuidelinePercent(0.0f)
                binding.guidelineBottom.setGuidelinePercent(contentAreaSize / 100f)
            }
            ContentAlignment.BOTTOM -> {
                binding.guidelineTop.setGuidelinePercent(1.0f - contentAreaSize / 100f)
                binding.guidelineBottom.setGuidelinePercent(1.0f)
            }
        }
    }

    override fun setFullContentMode(enabled: Boolean) {
        if (enabled) {
            binding.rootContent.apply {
                // Pinning rootContent's top to the header's top instead of its bottom lets the
                // content run under the header. Reassigning layoutParams requests a new layout.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = baseBinding.storyHeader.id
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams = params
            }

            // saveState is called on each guideline before its percent is overwritten, and
            // applyState is called for both when full mode ends. The disable branch relies on an
            // earlier enable having saved the state.
            binding.guidelineTop.saveState()
            binding.guidelineTop.setGuidelinePercent(0f)

            binding.guidelineBottom.saveState()
            binding.guidelineBottom.setGuidelinePercent(1f) // к низу
        } else {
            binding.rootContent.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = baseBinding.storyHeader.id
                layoutParams = params
            }
            // Scrolling back to the top before scrolling is disabled keeps the collapsed view from
            // being stuck mid-article.
            binding.contentScrollView.scrollTo(0, 0)

            binding.guidelineTop.applyState()
            binding.guidelineBottom.applyState()
        }

        // These apply to both modes. The overlay shows only in full mode. The progress bar turns
        // invisible but keeps its space. Scrolling is enabled only when expanded. The indicator is
        // flipped vertically while expanded.
        fullContentBackground.isVisible = enabled
        baseBinding.segmentedProgress.isInvisible = enabled
        binding.contentScrollView.scrollingEnabled = enabled
        binding.scrollIndicator.apply {
            scaleY = if (enabled) -1f else 1f
        }

        binding.contentContainer.apply {
            // A 56dp bottom padding is added while expanded, so the last element can scroll up
            // clear of the bottom edge. It is removed again when collapsed.
            val bottomPadding = if (enabled) {
                56.dpToPxInt()
            } else {
                0
            }
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomPadding
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter provider and container factory are
        // set before any later lifecycle step reads them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is cast to ViewGroup, and children get ConstraintLayout params, so the
        // base fragment must return a ConstraintLayout.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (view as ViewGroup).apply {
            // The binding is inflated without attaching so it can be added below with its own
            // constraint params.
            binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_content, this, false)

            showLoading()
            // The dimming overlay is 30% opaque and stays hidden until full-content mode turns it
            // on.
            fullContentBackground = View(requireContext()).apply {
                setBackgroundColor(backgroundColor)
                alpha = 0.3f
                isVisible = false
            }
            // The overlay is added before the content root, so it is drawn underneath it. Top and
            // bottom constraints to the parent with MATCH_CONSTRAINT make it fill the full height.
            addView(
                fullContentBackground,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    verticalBias = 0f
                }
            )
            // The content starts below the story header and ends at the parent's bottom.
            // setFullContentMode later rewires this top constraint.
            addView(
                binding.root,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    topToBottom = baseBinding.storyHeader.id
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    verticalBias = 0f
                }
            )

            binding.contentScrollView.apply {
                // добавляем тень внизу к статье с скроллом
                isVerticalFadingEdgeEnabled = true
                setFadingEdgeLength(60.dpToPxInt())
            }

            // Moves the header to the end of the child list so it draws above the overlay and
            // content views added just now.
            baseBinding.storyHeader.bringToFront()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyInsetsAsPadding(binding.bottomPanel, false, false, false, true)

        binding.scrollIndicator.setOnClickListener {
            // The indicator click only notifies the presenter. Any change of mode comes back
            // through setFullContentMode.
            presenter.toggleExpanded()
        }
    }

    override fun openLink(link: String) {
        // When the fragment has no context, for example after detaching, the link is silently not
        // opened.
        context?.openLink(link) ?: return
    }
}
