/*
 * A story screen fragment that places its own content layout under the base story header, fills it
 * from a StoryItem, and switches between a collapsed and a full-content mode. The presenter comes
 * from an injected provider through moxy and drives showStory, changeFullContentMode and
 * launchStandaloneCalendar, while user clicks call back into it. Injection in onAttach must come
 * before the presenter is used, and onCreateView sets binding and fullContentBackground, which
 * every later callback relies on. Guideline percents set by applyContentAlignment are saved when
 * full mode starts and restored when it ends.
 */
package talnerel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import app.analytics.events.AnalyticsSource
import app.analytics.events.AnalyticsScreen as ScreenName
import ui.binding.FrStoryContentBinding as ContentBinding
import app.common.StoryId
import app.content.StoryItem as ContainerItem
import app.content.ContentItemEntity.ContentAlignment
import app.story.item.StoryItem
import app.story.item.StoryItem.ActionBlock
import app.story2.StoryFragment
import app.ui.utils.IsoDateUtils
import app.ui.helpers.dpToPxInt
import app.ui.helpers.isContentOverflowing
import app.util.InsetsUtils
import androidx.core.content.ContextCompat as ColorResolver
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.story.view.noCycles.mvp.NoCyclesStoryPresenter
import javax.inject.Provider
import injection.Injector
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import story.content.ContainerViewFactory
import story.mvp.StoryView

class NoCyclesStoryFragment : StoryFragment<NoCyclesStoryPresenter>(), StoryView {

  @Inject
  lateinit var presenterProvider: Provider<NoCyclesStoryPresenter>

  @Inject
  lateinit var containerFactory: ContainerViewFactory<ContainerItem>

  /**
   * Built lazily from presenterProvider, so the provider must already be injected when moxy first
   * reads this delegate.
   */
  private val presenter: NoCyclesStoryPresenter by moxyPresenter { presenterProvider.get() }

  private lateinit var binding: ContentBinding
  private lateinit var fullContentBackground: View

  override fun getStoryPresenter(): NoCyclesStoryPresenter = presenter

  override fun launchStandaloneCalendar() {
    // A detached fragment has no context, so nothing is launched and the story is not closed.
    val context = context ?: return
    startActivity(CalendarEditActivity.createIntent(context, AnalyticsSource.NO_CYCLES_STORY))
    close()
  }

  override fun showStory(storyItemEntity: StoryItem) {
    val context = context ?: return
    stopLoading()

    baseBinding.rootContainer.setBackgroundResource(R.color.jakarta_bg_landador_promo_story)
    baseBinding.ivBackground.setBackgroundResource(storyItemEntity.background)

    binding.likeBlock.isVisible = storyItemEntity.likeBlockEnabled

    // Visibility follows the null check; colors, text and the listener are applied only when a
    // block exists.
    binding.actionButton.isVisible = storyItemEntity.actionBlock != null
    storyItemEntity.actionBlock?.let { actionBlock ->
      binding.actionButton.setText(actionBlock.title)
      binding.actionButton.setTextColor(ColorResolver.getColor(context, actionBlock.titleColor))
      binding.actionButton.setBackgroundColor(ColorResolver.getColor(context, actionBlock.backgroundColor))
      binding.actionButton.setOnClickListener {
        // Only a CloseAction reacts to clicks; any other action block leaves the button doing
        // nothing.
        if (actionBlock is ActionBlock.CloseAction) {
          presenter.close()
        }
      }
    }

    // apply alignment and sizes
    applyContentAlignment(storyItemEntity.contentAreaSize, storyItemEntity.contentAlignment)

    // remove all the content blocks
    binding.contentContainer.removeAllViews()
    // The when is exhaustive over both alignments; the gravity keeps the blocks at the same edge
    // as the content area chosen above.
    val gravity = when (storyItemEntity.contentAlignment) {
      ContentAlignment.TOP -> Gravity.TOP
      ContentAlignment.BOTTOM -> Gravity.BOTTOM
    }
    binding.contentContainer.gravity = gravity

    // add new content blocks, if any
    storyItemEntity.containers.forEach { containerEntity ->
      val (containerView, containerParams) = containerFactory.createViewWithParams(containerEntity)
      // The factory may return no params, in which case the container's default layout params are
      // used.
      containerParams
        ?.let { binding.contentContainer.addView(containerView, it) }
        ?: binding.contentContainer.addView(containerView)
    }

    // Runs after new blocks are added, because overflow can only be measured once they are laid
    // out.
    updateScrollIndicator()
  }

  override fun changeFullContentMode(enabled: Boolean) {
    if (enabled) {
      // Full mode pins the content top to the header's top instead of its bottom, so the content
      // also covers the header area; the header stays visible because it was brought to front in
      // onCreateView.
      val params = binding.rootContent.layoutParams as ConstraintLayout.LayoutParams
      params.topToTop = baseBinding.storyHeader.id
      params.topToBottom = View.NO_ID
      binding.rootContent.layoutParams = params
      // Guidelines move to the full-height range 0..1; their alignment percents are saved first
      // and put back on collapse.
      binding.endGuideline.saveState()
      binding.endGuideline.setGuidelinePercent(0f)
      binding.startGuideline.saveState()
      binding.startGuideline.setGuidelinePercent(1f)
    } else {
      val params = binding.rootContent.layoutParams as ConstraintLayout.LayoutParams
      params.topToTop = View.NO_ID
      params.topToBottom = baseBinding.storyHeader.id
      binding.rootContent.layoutParams = params
      // Scrolling is switched off in collapsed mode, so the offset is reset to the top rather than
      // left where the user stopped.
      binding.contentScrollView.scrollTo(0, 0)
      binding.endGuideline.applyState()
      binding.startGuideline.applyState()
    }
    fullContentBackground.isVisible = enabled
    // INVISIBLE hides the progress bar but keeps its space, so the header layout does not shift.
    baseBinding.segmentedProgress.visibility = if (enabled) View.INVISIBLE else View.VISIBLE
    binding.contentScrollView.scrollingEnabled = enabled
    // Mirroring vertically flips the indicator to point the other way while full mode is on.
    binding.scrollIndicator.scaleY = if (enabled) -1f else 1f
    binding.contentContainer.updatePadding(bottom = if (enabled) 56.dpToPxInt() else 0)
  }

  override fun onAttach(context: Context) {
    // Injected before super so the fields are set before any base-class attach logic runs.
    Injector.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Cast to ViewGroup; the views added below use ConstraintLayout params, so the base root is
    // expected to be a ConstraintLayout.
    val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

    // Not attached here; it is added below with its own constraints.
    binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_content, root, false)
    // Loading lasts until showStory calls stopLoading.
    startLoading()

    // A 30% alpha scrim, hidden until changeFullContentMode(true) shows it.
    fullContentBackground = View(requireContext()).apply {
      setBackgroundColor(backgroundColor)
      alpha = 0.3f
      isVisible = false
    }
    // Added before the content view, so it draws behind it; MATCH_CONSTRAINT between parent top
    // and bottom gives it full height.
    root.addView(fullContentBackground, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      verticalBias = 0f
    })

    // Starts below the header, which matches the collapsed layout restored by
    // changeFullContentMode(false).
    root.addView(binding.root, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
      topToBottom = baseBinding.storyHeader.id
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      verticalBias = 0f
    })

    binding.contentScrollView.apply {
      isVerticalFadingEdgeEnabled = true
      setFadingEdgeLength(60.dpToPxInt())
    }
    baseBinding.storyHeader.bringToFront()

    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    InsetsUtils.applyPaddingInsets(binding.bottomPanel, false, false, false, true)
    binding.scrollIndicator.setOnClickListener { presenter.toggleStoryMode() }
  }

  /**
   * contentAreaSize is a percent. With 40 and TOP, endGuideline is 0 and startGuideline 0.4; with
   * 40 and BOTTOM, endGuideline is 0.6 and startGuideline 1.0.
   */
  private fun applyContentAlignment(contentAreaSize: Int, alignment: ContentAlignment) {
    when (alignment) {
      ContentAlignment.TOP -> {
        binding.endGuideline.setGuidelinePercent(0f)
        binding.startGuideline.setGuidelinePercent(contentAreaSize / 100f)
      }

      ContentAlignment.BOTTOM -> {
        binding.endGuideline.setGuidelinePercent(1f - (contentAreaSize / 100f))
        binding.startGuideline.setGuidelinePercent(1f)
      }
    }
  }

  // The indicator is shown only after layout, when the content does not fit the scroll view
  private fun updateScrollIndicator() {
    binding.contentScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removed on the first callback, so each showStory call checks overflow exactly once.
        binding.contentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.scrollIndicator.isVisible = binding.contentScrollView.isContentOverflowing()
      }
    })
  }

  companion object {

    /**
     * selectedDate defaults to today and is stored as an ISO string; the target intent is put in
     * the bundle only when non-null.
     */
    fun newInstance(
      storyId: StoryId,
      source: ScreenName?,
      selectedDate: LocalDate = LocalDate.now(),
      targetIntent: Intent? = null
    ): NoCyclesStoryFragment =
      NoCyclesStoryFragment().apply {
        arguments = Bundle().apply {
          putString("story_id", storyId.toString())
          putSerializable("source", source)
          putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
          targetIntent?.let { putParcelable("target_intent", it) }
        }
      }
  }
}
