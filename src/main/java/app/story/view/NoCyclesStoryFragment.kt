/*
 * Shows one story page whose content elements come from a presenter, laid over the base story
 * layout built by the parent class. onCreateView inflates the content binding into the base
 * ConstraintLayout, adds a dimmed full-height backdrop, and places the content below the story
 * header. showStory fills the background, like block, action button and element views, then splits
 * the height between two guidelines. setEnabled switches between a collapsed view below the header
 * and an expanded, scrollable view over it. Tapping the scroll indicator only forwards to the
 * presenter's toggleStoryMode.
 */
package app.story.view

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
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.events.AnalyticsScreen
import app.ui.WindowInsetsHelper
import app.ui.utils.IsoDateUtils
import app.ui.utils.canScroll
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.story.view.noCycles.mvp.NoCyclesStoryPresenter
import javax.inject.Provider
import injection.FragmentInjector
import moxy.ktx.moxyPresenter
import talnedex.mapper.StoryPaywallView as NoCyclesStoryView
import org.threeten.bp.LocalDate
import app.analytics.events.AnalyticsSource as CycleScreen
import app.common.StoryId
import story.content.spans.ContainerFactory
import story2.BaseStoryFragment
import storyitem.StoryItemEntity
import storycontent.StoryElement
import app.content.ContentItemEntity as StoryItem
import ui.binding.FrStoryContentBinding
import javax.inject.Inject

class NoCyclesStoryFragment : BaseStoryFragment<NoCyclesStoryPresenter>(), NoCyclesStoryView {

    @Inject
    lateinit var presenterProvider: Provider<NoCyclesStoryPresenter>

    @Inject
    lateinit var containerFactory: ContainerFactory<StoryElement>

    private lateinit var binding: FrStoryContentBinding
    private lateinit var fullContentBackground: View

    /**
     * The presenter is created lazily through the injected provider, so presenterProvider must
     * already be injected when the delegate first builds it.
     */
    private val presenter: NoCyclesStoryPresenter by moxyPresenter { presenterProvider.get() }

    override fun getStoryPresenter(): NoCyclesStoryPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs first so presenterProvider and containerFactory are set before later
        // lifecycle steps read them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The cast assumes the base view is a ViewGroup; the ConstraintLayout params added below
        // only take effect if it is a ConstraintLayout.
        v as ViewGroup
        // Inflated with attachToParent false so it can be added later with its own constraint
        // params.
        val vr = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fr_story_content,
            v,
            false
        ) as FrStoryContentBinding
        binding = vr
        // Loading stays visible until showStory calls hideLoading.
        showLoading()

        // The backdrop is 30% opaque and hidden until setEnabled(true) shows it.
        val background = View(requireContext())
        background.setBackgroundColor(backgroundColor)
        background.alpha = 0.3f
        background.isGone = true
        fullContentBackground = background

        // A height of 0 with top and bottom tied to the parent stretches the view to the full
        // height, and a bias of 0 pins it to the top.
        val bgLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        ).also {
            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.verticalBias = 0f
        }
        v.addView(background, bgLayoutParams)

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        ).also {
            // The content starts below the header in the collapsed state; setEnabled swaps this
            // constraint when expanding.
            it.topToBottom = baseBinding.storyHeader.id
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.verticalBias = 0f
        }
        v.addView(vr.root, layoutParams)

        setupTextScrollView(vr.contentScrollView)
        // Views added above draw over the header, so it is moved back to the front.
        baseBinding.storyHeader.bringToFront()
        return v
    }


    private fun setupTextScrollView(scrollView: View) {
        scrollView.isVerticalFadingEdgeEnabled = true
        // The scroll view fades its top and bottom edges over 60 dp.
        scrollView.setFadingEdgeLength(60.dpToPxInt())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyInsetsAsPadding(binding.bottomPanel, false, false, false, true)
        binding.scrollIndicator.setOnClickListener { this.onScrollIndicatorClicked(it) }
    }

    private fun onScrollIndicatorClicked(v: View) {
        presenter.toggleStoryMode()
    }

    override fun showStory(story: StoryItemEntity) {
        // With no context nothing happens, and loading stays visible.
        context?.let { context ->
            hideLoading()

            baseBinding.rootContainer.setBackgroundResource(R.color.jakarta_bg_landador_promo_story)
            baseBinding.ivBackground.setBackgroundResource(story.bgResId)
            binding.likeBlock.isVisible = story.isLikeVisible


            // The button is shown only when the story has an action, and its click listener is
            // replaced on each call.
            binding.actionButton.isVisible = story.action != null
            story.action?.let { action ->
                binding.actionButton.setText(action.textResId)
                binding.actionButton.setTextColor(ContextCompat.getColor(context, action.textColorResId))
                binding.actionButton.setBackgroundColor(ContextCompat.getColor(context, action.backgroundColorResId))
                binding.actionButton.setOnClickListener {
                    onActionClicked(action, it)
                }
            }
            applyContentAlignment(story.contentAreaSize, story.contentAlignment)

            // Clearing first keeps repeated showStory calls from stacking duplicate element views.
            binding.contentContainer.removeAllViews()

            val gravity = when (story.contentAlignment) {
                StoryItem.ContentAlignment.TOP -> Gravity.TOP
                StoryItem.ContentAlignment.BOTTOM -> Gravity.BOTTOM
            }
            binding.contentContainer.gravity = gravity

            story.elements.forEach {
                val (view, layoutParams) = containerFactory.createView(it)
                // A null layoutParams lets the container apply its default params.
                if (layoutParams != null) {
                    binding.contentContainer.addView(view, layoutParams)
                } else {
                    binding.contentContainer.addView(view)
                }
            }
            // Whether the indicator appears can only be known after the new elements are laid out.
            updateScrollIndicator()
        }
    }

    /**
     * A retry request is answered by opening calendar editing instead.
     */
    override fun showRetry() = openCalendarEdit()

    fun openCalendarEdit() {
        context?.let {
            // The activity starts first and the story closes afterward; with no context neither
            // happens.
            startActivity(CalendarEditActivity.createIntent(it, CycleScreen.NO_CYCLES_STORY))
            close()
        }
    }

    private fun updateScrollIndicator() {
        binding.contentScrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so each updateScrollIndicator call checks canScroll
                // on exactly one layout pass.
                binding.contentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scrollIndicator.isVisible = binding.contentScrollView.canScroll()
            }
        })
    }

    private fun onActionClicked(action: StoryItemEntity.Action, view: View) {
        // Only OpenCycleDetails does anything; any other action is ignored.
        when (action) {
            is StoryItemEntity.Action.OpenCycleDetails -> {
                presenter.openCycleDetails()
            }
            else -> {
            }
        }
    }

    /**
     * amount is a percentage of the height given to the content. For example, 40 with TOP gives
     * guidelines at 0 and 0.4, and 40 with BOTTOM gives 0.6 and 1.
     */
    private fun applyContentAlignment(
        amount: Int,
        alignment: StoryItem.ContentAlignment
    ) {
        when (alignment) {
            StoryItem.ContentAlignment.TOP -> {
                binding.guidelineTop.setGuidelinePercent(0f)
                binding.guidelineBottom.setGuidelinePercent(amount / 100f)
            }

            StoryItem.ContentAlignment.BOTTOM -> {
                binding.guidelineTop.setGuidelinePercent(1 - amount / 100f)
                binding.guidelineBottom.setGuidelinePercent(1f)
            }
        }
    }

    // Expanded content overlaps the header; collapsed content sits below it.
    override fun setEnabled(enabled: Boolean) {
        when (enabled) {
            true -> {
                with(binding.rootContent) {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    // topToBottom must be unset, because otherwise ConstraintLayout would keep the
                    // old below-header constraint alongside the new one.
                    layoutParams.topToTop = baseBinding.storyHeader.id
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    setLayoutParams(layoutParams)
                }
                // Each guideline's saveState is called before it widens to full height, and the
                // false branch calls applyState, so collapsing returns to the split from
                // showStory.
                binding.guidelineTop.saveState()
                binding.guidelineTop.setGuidelinePercent(0f)
                binding.guidelineBottom.saveState()
                binding.guidelineBottom.setGuidelinePercent(1f)
            }

            false -> {

                with(binding.rootContent) {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToBottom = baseBinding.storyHeader.id
                    setLayoutParams(layoutParams)
                }
                // Scrolling back to the top before shrinking keeps the collapsed view from opening
                // mid-content.
                binding.contentScrollView.scrollTo(0, 0)
                binding.guidelineTop.applyState()
                binding.guidelineBottom.applyState()
            }
        }
        // The backdrop, the hidden progress bar and scrolling all follow the expanded state.
        fullContentBackground.isVisible = enabled
        baseBinding.segmentedProgress.isInvisible = enabled
        binding.contentScrollView.scrollingEnabled = enabled
        // A scale of -1 flips the indicator vertically so it points the other way when expanded.
        binding.scrollIndicator.scaleY = if (enabled) -1f else 1f

        // Expanded content gets 56 dp of bottom padding so its last element can scroll clear of
        // the bottom panel.
        val padding = if (enabled) 56.dpToPxInt() else 0
        binding.contentContainer.updatePadding(bottom = padding)

    }


    companion object {

        /**
         * Arguments are stored under fixed keys: storyId as its string form, the date as an ISO
         * string, and the target intent only when one is given.
         */
        fun newInstance(
            storyId: StoryId,
            source: AnalyticsScreen?,
            selectedDate: LocalDate = LocalDate.now(),
            targetIntent: Intent? = null
        ): NoCyclesStoryFragment {
            val f = NoCyclesStoryFragment()
            val args = Bundle()
            args.putString("story_id", storyId.toString())
            args.putSerializable("source", source)
            args.putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
            if (targetIntent != null) {
                args.putParcelable("target_intent", targetIntent)
            }
            f.arguments = args

            return f
        }
    }
}
