/*
 * Shows one promo story page on top of the base story fragment. It builds its own content layout
 * and a dimmed overlay inside the base view. The Moxy presenter then calls showStory to fill the
 * background, the action button and the element views made by the container factory. It calls
 * setExpanded to switch between an area bounded by guidelines and full-height scrolling. Guideline
 * positions set from the story's content size are saved when the page expands and restored when it
 * collapses. The scroll indicator is shown only when the content overflows, and tapping it asks
 * the presenter to toggle the page.
 */
package story.kegel.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.landador.mvp.LandadorPromoStoryPresenter
import app.ui.WindowInsetsHelper
import app.ui.utils.canScroll
import app.ui.utils.dpToPxInt
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.common.StoryId
import story2.BaseStoryFragment
import story.content.spans.ContainerFactory
import storyitem.StoryItemEntity as ContentBlock
import landador.LandadorPromoStoryView as KegelPromoStoryView
import storycontent.StoryElement
import app.content.ContentItemEntity.ContentAlignment
import ui.binding.FrStoryContentBinding as FragmentStoryContentBinding

class LandadorPromoStoryFragment : BaseStoryFragment<LandadorPromoStoryPresenter>(), KegelPromoStoryView {

    /**
     * Read by the moxyPresenter delegate below, so injection in onAttach must finish before the
     * presenter is first accessed.
     */
    @Inject
    lateinit var presenterProvider: Provider<LandadorPromoStoryPresenter>

    /**
     * Turns each story element into a pair of a view and optional layout params, which showStory
     * adds in order.
     */
    @Inject
    lateinit var containerFactory: ContainerFactory<StoryElement>

    private lateinit var binding: FragmentStoryContentBinding
    /**
     * Dimmed overlay behind the content, visible only while the page is expanded.
     */
    private lateinit var fullContentBackground: View

    private val presenter: LandadorPromoStoryPresenter by moxyPresenter {
        presenterProvider.get()
    }

    companion object {
        /**
         * The story id is stored as a string under "story_id", and the intent is stored only when
         * it is non-null, so whatever reads the arguments must handle a missing "target_intent".
         */
        fun newInstance(storyId: StoryId, targetIntent: Intent?): LandadorPromoStoryFragment {
            return LandadorPromoStoryFragment().apply {
                arguments = Bundle().apply {
                    putString("story_id", storyId.toString())
                    targetIntent?.let { putParcelable("target_intent", it) }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so the injected fields are ready before the superclass
        // attach logic and presenter creation.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assumes the base view is a ViewGroup; the ConstraintLayout params added below only take
        // effect if it is a ConstraintLayout.
        val baseView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // attachToRoot is false because the root is added further down with explicit constraint
        // params.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_content, baseView, false)

        showLoading()

        fullContentBackground = View(requireContext()).apply {
            setBackgroundColor(backgroundColor)
            alpha = 0.3f
            isVisible = false
        }

        // Height 0 together with top and bottom constraints to the parent makes the overlay span
        // the full parent height. It is added before the content so it draws beneath it.
        baseView.addView(
            fullContentBackground,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                verticalBias = 0.0f
            }
        )

        val storyContentView = binding.root
        baseView.addView(
            storyContentView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                // When collapsed, the content starts below the header; setExpanded swaps this
                // constraint to topToTop so the content can cover the header area.
                topToBottom = baseBinding.storyHeader.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                verticalBias = 0.0f
            }
        )

        binding.contentScrollView.apply {
            isVerticalFadingEdgeEnabled = true
            // Content fades over 60dp at the scroll edges instead of being cut off sharply.
            setFadingEdgeLength(60.dpToPxInt())
        }

        // Raises the header above the overlay and content, which were added after it and would
        // otherwise draw on top.
        baseBinding.storyHeader.bringToFront()
        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyInsetsAsPadding(binding.bottomPanel, false, false, false, true, false)

        // The scroll indicator also acts as the expand/collapse control.
        binding.scrollIndicator.setOnClickListener(this::onCloseClicked)
    }

    override fun showStory(storyItem: ContentBlock) {
        // If the fragment is detached, nothing is shown and the loading state stays on.
        context?.let {
            hideLoading()

            baseBinding.rootContainer.setBackgroundResource(R.color.jakarta_bg_landador_promo_story)
            baseBinding.ivBackground.setBackgroundResource(storyItem.bgResId)

            binding.likeBlock.isVisible = storyItem.isLikeVisible
            binding.actionButton.isVisible = storyItem.action != null

            storyItem.action?.let { action ->
                binding.actionButton.setText(action.textResId)
                binding.actionButton.setTextColor(ContextCompat.getColor(it, action.textColorResId))
                binding.actionButton.setBackgroundColor(ContextCompat.getColor(it, action.backgroundColorResId))
                binding.actionButton.setOnClickListener { view -> onActionButtonClicked(action, view) }
            }

            applyContentAlignment(storyItem.contentAreaSize, storyItem.contentAlignment)

            // Clears the old views so repeated showStory calls do not stack duplicate elements.
            binding.contentContainer.removeAllViews()

            binding.contentContainer.gravity = when (storyItem.contentAlignment) {
                ContentAlignment.TOP -> Gravity.TOP
                ContentAlignment.BOTTOM -> Gravity.BOTTOM
            }

            storyItem.elements.forEach { storyElement ->
                containerFactory
                    .createView(storyElement)
                    .let { createdBlock ->
                        if (createdBlock.second != null) {
                            binding.contentContainer.addView(createdBlock.first, createdBlock.second)
                        } else {
                            binding.contentContainer.addView(createdBlock.first)
                        }
                    }
            }

            // Whether the content overflows is known only after measurement, so the indicator
            // check is deferred to the next layout pass.
            subscribeToLayoutChanges()
        }
    }

    override fun setExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            // Expanded: the content is pinned to the header's top, and the guidelines move to 0
            // and 1 so the content uses the full height.
            binding.rootContent.layoutParams =
                (binding.rootContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = baseBinding.storyHeader.id
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            // keep the current guideline positions so collapsing can bring them back
            binding.guidelineTop.saveState()
            binding.guidelineTop.setGuidelinePercent(0.0f)
            binding.guidelineBottom.saveState()
            binding.guidelineBottom.setGuidelinePercent(1.0f)
        } else {
            binding.rootContent.layoutParams =
                (binding.rootContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = baseBinding.storyHeader.id
                }
            // Scrolling is disabled when collapsed, so the view is reset to the start of the
            // content first.
            binding.contentScrollView.scrollTo(0, 0)
            binding.guidelineTop.applyState()
            binding.guidelineBottom.applyState()
        }

        fullContentBackground.isVisible = isExpanded
        // isInvisible keeps the progress bar's space, so the layout does not shift while it is
        // hidden.
        baseBinding.segmentedProgress.isInvisible = isExpanded

        binding.contentScrollView.scrollingEnabled = isExpanded
        // Flips the indicator vertically so it points the other way while expanded.
        binding.scrollIndicator.scaleY = if (isExpanded) -1.0f else 1.0f

        // Adds 56dp of bottom padding only while expanded; collapsing resets it to 0.
        binding.contentContainer.setPadding(
            binding.contentContainer.paddingLeft,
            binding.contentContainer.paddingTop,
            binding.contentContainer.paddingRight,
            if (isExpanded) 56.dpToPxInt() else 0
        )
    }

    override fun getStoryPresenter(): LandadorPromoStoryPresenter = presenter

    private fun onActionButtonClicked(action: ContentBlock.Action, view: View) {
        // Only Close has an effect: it sets RESULT_OK and finishes the host activity. If the
        // fragment is detached, it does nothing.
        when (action) {
            is ContentBlock.Action.Close -> {
                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun onCloseClicked(view: View) {
        // Delegates to the presenter instead of calling setExpanded directly.
        presenter.toggleHidden()
    }

    private fun subscribeToLayoutChanges() {
        binding.contentScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so it runs only once; each showStory call
                    // registers a fresh one.
                    binding.contentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.scrollIndicator.isVisible = binding.contentScrollView.canScroll()
                }
            }
        )
    }

    /**
     * contentAreaSize is a percentage. For example, TOP with 40 puts the bottom guideline at 0.4,
     * and BOTTOM with 40 puts the top guideline at 1.0 - 0.4 = 0.6. Both branches divide as
     * floats, so 33 gives 0.33, not 0. Values outside 0–100 give percents outside [0, 1].
     */
    private fun applyContentAlignment(contentAreaSize: Int, contentAlignment: ContentAlignment) {
        when (contentAlignment) {
            ContentAlignment.TOP -> {
                binding.guidelineTop.setGuidelinePercent(0.0f)
                binding.guidelineBottom.setGuidelinePercent(contentAreaSize.toFloat() / 100)
            }
            ContentAlignment.BOTTOM -> {
                binding.guidelineTop.setGuidelinePercent(1.0f - contentAreaSize / 100.0f)
                binding.guidelineBottom.setGuidelinePercent(1.0f)
            }
        }
    }
}
