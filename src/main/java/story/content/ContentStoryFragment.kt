/*
 * Shows one content story page on top of the layout built by StoryFragment. onCreateView adds a
 * translucent full-size backdrop and the inflated content layout to the base ConstraintLayout.
 * showStory fills in the background image, like block, action button and content containers from a
 * ContentItemEntity. setFullContentMode switches between the aligned content area and a
 * full-height scrollable view. Clicks on the scroll indicator and the action button go to the
 * presenter, which owns all state. The fragment only applies what it is told to show.
 */
package story.content

import app.analytics.events.AnalyticsScreen as ScreenName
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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.content.mvp.ContentStoryPresenter
import app.common.StoryId
import ui.binding.FrStoryContentBinding as ContentBinding
import injection.Injector
import app.content.ContentItemEntity
import app.content.StoryItem
import app.ui.helpers.dpToPxInt
import app.ui.helpers.isContentOverflowing
import app.ui.utils.openLink
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import contentstory.ContentStoryView as StoryView
import app.story2.StoryFragment
import app.util.InsetsUtils

class ContentStoryFragment : StoryFragment<ContentStoryPresenter>(), StoryView {

    @Inject
    lateinit var presenterProvider: Provider<ContentStoryPresenter>

    @Inject
    lateinit var containerFactory: ContainerViewFactory<StoryItem>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: ContentBinding

    private lateinit var fullContentBackground: View

    override fun getStoryPresenter(): ContentStoryPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. The presenter delegate calls
        // presenterProvider.get(), so the lateinit provider must already be set when that delegate
        // is first used.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is used as the parent for constraint-based LayoutParams, so the
        // constraints below take effect only if StoryFragment's root is a ConstraintLayout.
        val baseContentView = super.onCreateView(inflater, container, savedInstanceState)
        val baseContainer = baseContentView as ViewGroup
        // The layout is inflated without attaching to the parent, so it can be added further down
        // with its own constraint params.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_content, baseContainer, false)

        // The loading state started here ends in the Glide listener in showStory, whether the
        // background image loads or fails.
        startLoading()

        // add full-sized background
        fullContentBackground = View(requireContext()).apply {
            setBackgroundColor(backgroundColor)
            alpha = 0.3f
            visibility = View.GONE
        }
        // A MATCH_CONSTRAINT height pinned to the parent's top and bottom makes the backdrop fill
        // the whole container. It stays GONE until full content mode is enabled.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
            verticalBias = 0f
        }
        baseContainer.addView(fullContentBackground, layoutParams)

        // add binding view
        val rootView = binding.root
        val bindingLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            // The content starts below the story header. setFullContentMode rewires the top of
            // rootContent between this position and the header's top.
            topToBottom = baseBinding.storyHeader.id
            bottomToBottom = ConstraintSet.PARENT_ID
            verticalBias = 0f
        }
        baseContainer.addView(rootView, bindingLayoutParams)

        binding.contentScrollView.apply {
            isVerticalFadingEdgeEnabled = true
            setFadingEdgeLength(60.dpToPxInt())
        }
        // Views added later draw above earlier ones, so the header is raised again to stay above
        // the backdrop and the content.
        baseBinding.storyHeader.bringToFront()

        return baseContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetsUtils.applyPaddingInsets(binding.bottomPanel, false, false, false, true)

        binding.scrollIndicator.setOnClickListener { onScrollIndicatorClick(it) }
    }

    override fun showStory(storyItem: ContentItemEntity, backgroundColor: String) {
        val color = Color.parseColor(backgroundColor)
        baseBinding.rootContainer.setBackgroundColor(color)
        // If the image fails to load or its URI is null, the loading view's background drawable is
        // shown instead.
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
                    stopLoading()
                    // Returning false lets Glide still put the error or loaded drawable into the
                    // target. Both callbacks call stopLoading, so the loading state ends either
                    // way.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    stopLoading()
                    return false
                }
            })
            .into(baseBinding.ivBackground)

        // apply like block visibility
        binding.likeBlock.isVisible = storyItem.likeBlockEnabled

        // setup action button
        binding.actionButton.isVisible = storyItem.actionBlock != null
        val actionBlock = storyItem.actionBlock
        if (actionBlock != null) {
            with(binding.actionButton) {
                text = actionBlock.title
                setTextColor(Color.parseColor(actionBlock.titleColor))
                setBackgroundColor(Color.parseColor(actionBlock.backgroundColor))

                setOnClickListener { onActionButtonClick(actionBlock, it) }
            }
        }

        // apply content alignment
        applyContentAlignment(storyItem.contentAreaSize, storyItem.contentAlignment)

        // init containers
        with(binding.contentContainer) {
            // Old containers are removed first, so repeated showStory calls replace the content
            // rather than stacking it.
            removeAllViews()
            // The when is used as an expression over both alignments, so a new ContentAlignment
            // value will not compile until it is handled here.
            gravity = when (storyItem.contentAlignment) {
                ContentItemEntity.ContentAlignment.TOP -> Gravity.TOP
                ContentItemEntity.ContentAlignment.BOTTOM -> Gravity.BOTTOM
            }

            storyItem.containers.forEach { containerEntity ->
                val pair = containerFactory.createViewWithParams(containerEntity)
                // The factory returns a view with optional layout params. When no params are
                // given, the default addView is used.
                if (pair.second != null) {
                    addView(pair.first, pair.second)
                } else {
                    addView(pair.first)
                }
            }
        }

        binding.contentScrollView.run {
            // Whether the content overflows can only be known after the new containers are laid
            // out, so this check is deferred.
            updateScrollIndicatorVisibility()
        }
    }

    override fun openLink(link: String) {
        context?.openLink(link)
    }

    override fun setFullContentMode(enabled: Boolean) {
        if (enabled) {
            // Attaching the content's top to the header's top lets the expanded content use the
            // area behind the header.
            binding.rootContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = baseBinding.storyHeader.id
                topToBottom = ConstraintSet.UNSET
            }

            // saveState is called just before each guideline is overwritten. applyState is called
            // on the same guidelines when the mode is switched off.
            binding.endGuideline.saveState()
            // With the end guideline at 0 and the start guideline at 1, the content area spans the
            // full height, whatever alignment was applied.
            binding.endGuideline.setGuidelinePercent(0.0f)

            binding.startGuideline.saveState()
            binding.startGuideline.setGuidelinePercent(1.0f)
        } else {
            binding.rootContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintSet.UNSET
                topToBottom = baseBinding.storyHeader.id
            }
            // The content is scrolled back to the top when collapsing, so the collapsed area
            // starts at the beginning of the content.
            binding.contentScrollView.scrollTo(0, 0)

            binding.endGuideline.applyState()
            binding.startGuideline.applyState()
        }

        fullContentBackground.isVisible = enabled
        // isInvisible keeps the progress bar's space in the layout, so hiding it does not shift
        // the header.
        baseBinding.segmentedProgress.isInvisible = enabled

        binding.contentScrollView.scrollingEnabled = enabled
        // the indicator is flipped while the content is expanded
        binding.scrollIndicator.scaleY = if (enabled) -1.0f else 1.0f

        // In expanded mode, 56 dp of bottom padding is added. The other three paddings are passed
        // through unchanged.
        val offset = if (enabled) 56.dpToPxInt() else 0
        binding.contentContainer.setPadding(
            binding.contentContainer.paddingLeft,
            binding.contentContainer.paddingTop,
            binding.contentContainer.paddingRight,
            offset
        )
    }

    /**
     * The listener removes itself on its first callback, so each call checks overflow exactly
     * once, after the next layout pass.
     */
    private fun updateScrollIndicatorVisibility() {
        binding.contentScrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.contentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scrollIndicator.isVisible = binding.contentScrollView.isContentOverflowing()
            }
        })
    }

    private fun onScrollIndicatorClick(view: View) {
        presenter.toggleExpanded()
    }

    /**
     * The view parameter exists only to match the click-listener call and is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onActionButtonClick(actionBlock: ContentItemEntity.ActionBlock, view: View) =
        presenter.onActionClicked(actionBlock)

    /**
     * The two guidelines bound the content area as fractions of the height. TOP with a size of 40
     * puts them at 0 and 0.4. BOTTOM with 40 puts them at 0.6 and 1.
     */
    private fun applyContentAlignment(
        contentAreaSize: Int,
        contentAlignment: ContentItemEntity.ContentAlignment
    ) {
        when (contentAlignment) {
            ContentItemEntity.ContentAlignment.TOP -> {
                binding.endGuideline.setGuidelinePercent(0f)
                binding.startGuideline.setGuidelinePercent(contentAreaSize / 100f)
            }
            ContentItemEntity.ContentAlignment.BOTTOM -> {
                binding.endGuideline.setGuidelinePercent(1 - contentAreaSize / 100f)
                binding.startGuideline.setGuidelinePercent(1f)
            }
        }
    }

    companion object {
        fun newInstance(
            storyId: StoryId,
            source: ScreenName?,
            targetIntent: Intent?
        ): ContentStoryFragment {
            // The story id is stored as its string form. target_intent is written only when an
            // intent is given, so reading it back yields null when it is absent.
            return ContentStoryFragment().apply {
                arguments = Bundle().apply {
                    putString("story_id", storyId.toString())
                    putSerializable("source", source)
                    if (targetIntent != null) {
                        putParcelable("target_intent", targetIntent)
                    }
                }
            }
        }
    }
}
