/*
 * Shows one promo story on top of the base story layout. onCreateView adds a dim full-screen
 * backdrop and a content layout, and showStory fills them from a StoryItem: backgrounds, an
 * optional action button and container views built by the injected factory. The content area's
 * height and position come from two guidelines set from the item's size and alignment.
 * setStoriesEnabled switches between the normal state below the header and an expanded, scrollable
 * state over it. It saves the guideline positions on entry and restores them on exit.
 */
package story.landador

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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import ui.binding.FrStoryContentBinding as ContentBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.landador.mvp.LandadorPromoStoryPresenter
import app.common.StoryId
import androidx.core.content.ContextCompat as ColorResolver
import story.content.ContainerViewFactory
import app.content.ContentItemEntity as ContentEntity
import app.content.StoryItem as ContainerItem
import app.ui.helpers.dpToPxInt
import app.ui.helpers.isContentOverflowing
import injection.Injector
import app.util.InsetsUtils
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import app.story2.StoryFragment
import app.story.item.StoryItem
import app.story.view.StoryViewContract

class LandadorPromoStoryFragment : StoryFragment<LandadorPromoStoryPresenter>(), StoryViewContract {

    /**
     * The presenter is created lazily through the Moxy delegate under a tag built from the
     * presenter's class name. Creation goes through createPresenter, so presenterProvider must
     * already be injected by then.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        LandadorPromoStoryPresenter::class.java.name + ".presenter"
    ) {
        createPresenter()
    }

    private val presenter by presenterDelegate

    @Inject
    lateinit var presenterProvider: Provider<LandadorPromoStoryPresenter>

    @Inject
    lateinit var containerFactory: ContainerViewFactory<ContainerItem>

    private lateinit var binding: ContentBinding
    private lateinit var fullContentBackground: View

    companion object {
        /**
         * The story id is stored as a string. The target intent is put only when non-null, so a
         * reader finds the key absent rather than holding null.
         */
        fun newInstance(storyId: StoryId, targetIntent: Intent?): LandadorPromoStoryFragment {
            return LandadorPromoStoryFragment().apply {
                arguments = Bundle().apply {
                    putString("story_id", storyId.toString())

                    if (targetIntent != null) {
                        putParcelable("target_intent", targetIntent)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // Inflated with attachToRoot false because it is added to rootView later with its own
        // constraint params.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_content, rootView, false)
        startLoading()

        // init background for content area
        fullContentBackground = View(requireContext()).apply {
            // The backdrop is dimmed to 30% opacity and stays GONE until setStoriesEnabled(true)
            // shows it.
            setBackgroundColor(backgroundColor)
            alpha = 0.3f
            visibility = View.GONE
        }

        // Added before the content view, so it draws beneath it. With zero-height MATCH_CONSTRAINT
        // pinned to the parent's top and bottom, it spans the whole root.
        rootView.addView(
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

        // add content view below the story header
        val contentView = binding.root
        // Spans from the header's bottom to the parent's bottom. A bias of 0 pins it to the top if
        // it is shorter than that space.
        rootView.addView(
            contentView,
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
            isVerticalFadingEdgeEnabled = true
            setFadingEdgeLength(60.dpToPxInt())
        }

        // The two views added above would otherwise draw over the header, above all once expanded
        // content is attached to the header's top.
        baseBinding.storyHeader.bringToFront()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetsUtils.applyPaddingInsets(binding.bottomPanel, false, false, false, true)
        // The scroll indicator doubles as the toggle control: a click asks the presenter to toggle
        // the hidden state.
        binding.scrollIndicator.setOnClickListener(::onCloseButtonClick)
    }

    override fun getStoryPresenter(): LandadorPromoStoryPresenter = presenter

    override fun showStory(storyItem: StoryItem) {
        // If the fragment is detached, it returns without stopping the loading state.
        val context = context ?: return
        stopLoading()

        baseBinding.rootContainer.setBackgroundResource(R.color.jakarta_bg_landador_promo_story)
        baseBinding.ivBackground.setBackgroundResource(storyItem.background)

        binding.likeBlock.isVisible = storyItem.likeBlockEnabled
        binding.actionButton.isVisible = storyItem.actionBlock != null

        storyItem.actionBlock?.let { action ->
            binding.actionButton.apply {
                setText(action.title)
                setTextColor(ColorResolver.getColor(context, action.titleColor))
                setBackgroundColor(ColorResolver.getColor(context, action.backgroundColor))

                // The handler reacts only to CloseAction; other action types do nothing on click.
                setOnClickListener { handleActionClick(action, it) }
            }
        }

        applyContentAlignment(storyItem.contentAreaSize, storyItem.contentAlignment)

        binding.contentContainer.apply {
            // Clears earlier children so a repeated showStory does not stack duplicate containers.
            removeAllViews()

            gravity = when (storyItem.contentAlignment) {
                ContentEntity.ContentAlignment.TOP -> Gravity.TOP
                ContentEntity.ContentAlignment.BOTTOM -> Gravity.BOTTOM
            }

            storyItem.containers.forEach { container ->
                val pair = containerFactory.createViewWithParams(container)
                val params = pair.second
                // Uses the layout params the factory supplies, falling back to the container's
                // defaults when it gives none.
                if (params != null) {
                    addView(pair.first, params)
                } else {
                    addView(pair.first)
                }
            }
        }

        // Overflow can only be judged after layout, so the check is deferred to the next global
        // layout.
        updateScrollIndicatorVisibility()
    }

    override fun setStoriesEnabled(enabled: Boolean) {
        if (enabled) {
            // attach content to the top of the story header
            binding.rootContent.layoutParams = (binding.rootContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = baseBinding.storyHeader.id
                topToBottom = ConstraintLayout.LayoutParams.UNSET
            }

            // stretch guidelines over the whole content area
            binding.guidelineTop.apply {
                // The current percent is saved before it is overridden, so the disabled branch can
                // bring it back with applyState.
                saveState()

                setGuidelinePercent(0f)
            }
            binding.guidelineBottom.apply {
                saveState()

                setGuidelinePercent(1f)
            }
        } else {
            // place content below the story header and scroll back to the top
            binding.rootContent.layoutParams = (binding.rootContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = baseBinding.storyHeader.id
            }
            // Returns to the top so the collapsed view starts at the beginning of the content.
            binding.contentScrollView.scrollTo(0, 0)

            binding.guidelineTop.apply {
                applyState()
            }
            binding.guidelineBottom.apply {
                applyState()
            }
        }

        fullContentBackground.isVisible = enabled
        // isInvisible keeps the progress bar's layout space, so nothing shifts while it is hidden.
        baseBinding.segmentedProgress.isInvisible = enabled

        binding.contentScrollView.scrollingEnabled = enabled

        // Mirrors the indicator vertically so it points the other way while expanded.
        binding.scrollIndicator.scaleY = if (enabled) -1f else 1f

        // Adds 56dp of bottom padding only while expanded, giving the last content room to scroll
        // clear of the bottom.
        binding.contentContainer.updatePadding(
            bottom = if (enabled) 56.dpToPxInt() else 0
        )
    }

    private fun updateScrollIndicatorVisibility() {
        binding.contentScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A one-shot listener: it removes itself on the first callback, so later layouts
                // do not re-run the check.
                binding.contentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scrollIndicator.isVisible = binding.contentScrollView.isContentOverflowing()
            }
        })
    }

    private fun onCloseButtonClick(sender: View) {
        presenter.toggleHidden()
    }

    private fun createPresenter(): LandadorPromoStoryPresenter {
        return presenterProvider.get()
    }

    private fun handleActionClick(actionBlock: StoryItem.ActionBlock, sender: View) {
        if (actionBlock is StoryItem.ActionBlock.CloseAction) {
            activity?.let { currentActivity ->
                currentActivity.setResult(Activity.RESULT_OK)
                currentActivity.finish()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any
        // presenter access through the delegate.
        Injector.inject(this)
        super.onAttach(context)
    }

    private fun applyContentAlignment(
        contentAreaSize: Int,
        contentAlignment: ContentEntity.ContentAlignment
    ) {
        when (contentAlignment) {
            ContentEntity.ContentAlignment.BOTTOM -> {
                // The percent is a float division, so there is no integer truncation. BOTTOM with
                // size 40 gives a top guideline of 1.0 − 0.4 = 0.6 and a bottom of 1.0, the lower
                // 40% of the screen.
                binding.guidelineTop.setGuidelinePercent(1.0f - contentAreaSize / 100f)
                binding.guidelineBottom.setGuidelinePercent(1.0f)
            }
            ContentEntity.ContentAlignment.TOP -> {
                binding.guidelineTop.setGuidelinePercent(0.0f)
                // TOP with size 40 sets the guidelines to 0.0 and 0.4, so the content takes the
                // upper 40% of the screen.
                binding.guidelineBottom.setGuidelinePercent(contentAreaSize / 100f)
            }
        }
    }

}
