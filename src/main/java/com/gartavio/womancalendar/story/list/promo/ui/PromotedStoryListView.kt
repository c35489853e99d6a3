/*
 * Custom FrameLayout that shows promoted stories in a horizontal list and serves as the Moxy view
 * for PromotedStoryListPresenter. Dagger injects the presenter in init, and the layout is inflated
 * into the view itself. A host must call bindMvpDelegate with its own delegate before the
 * presenter can call setupRecyclerView and showStories. Clicks go to the presenter, which calls
 * back openStory or openPayWall. The host also sets payWallLauncher and forwards onResume so the
 * last clicked story can open when the screen resumes.
 */
package com.gartavio.womancalendar.story.list.promo.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.story.list.promo.mvp.PromotedStoryListPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import databinding.ViewStoryPromotedListBinding
import app.ui.helpers.dpToPxInt
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import promotedstoryinjection.DaggerPromotedStoryListViewComponent
import promotedstoryinjection.PromotedStoryListViewModule
import promotedstorylist.PromotedStoryListContract
import storyadapter.StoryListAdapter
import app.common.StoryId
import storymodel.PromotedStory
import storyplacement.StoryPlacement
import storysource.StoryOpenSource
import viewutil.EdgeItemDecoration
import app.util.MvpDelegateUtil as MvpDelegateHelper
import app.util.MvpDelegateUtil.createChildDelegate
import app.ui.SpacingItemDecoration

class PromotedStoryListView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    PromotedStoryListContract {

    /**
     * Set by the host; while it is null, openPayWall builds the intent but launches nothing.
     */
    var payWallLauncher: ActivityResultLauncher<Intent>? = null

    init {
        // The presenter must be filled here, before bindMvpDelegate lets Moxy call
        // providePresenter, which reads the lateinit field.
        injectDependencies()
    }

    /**
     * attachToParent true adds the inflated layout as a child of this FrameLayout.
     */
    private val binding: ViewStoryPromotedListBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_story_promoted_list,
            this,
            true
        )

    private var mvpDelegate: MvpDelegate<PromotedStoryListContract>? = null

    @InjectPresenter
    lateinit var presenter: PromotedStoryListPresenter

    /**
     * Assigned in setupRecyclerView. The presenter calls that before fetching, so showStories
     * finds the adapter set.
     */
    private lateinit var storyAdapter: StoryListAdapter


    private fun setMvpDelegate(mvpDelegate: MvpDelegate<PromotedStoryListContract>?) {
        this.mvpDelegate = mvpDelegate
        // Attaching here is what connects this view to the presenter and its view state.
        MvpDelegateHelper.attach(this.mvpDelegate)
    }

    private fun injectDependencies() {
        DaggerPromotedStoryListViewComponent
            .builder()
            .appComponent(Injector.getInstance().appComponent)
            .promotedStoryListViewModule(PromotedStoryListViewModule())
            .build()
            .inject(this)
    }


    override fun setupRecyclerView() {
        // The click lambda only forwards to the presenter, which chooses between the story and the
        // paywall.
        storyAdapter = StoryListAdapter { item -> presenter.onStoryClick(item) }

        binding.rvStoryList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = storyAdapter
            // Nested scrolling is off, so this list does not join a scrolling parent's nested
            // scroll.
            isNestedScrollingEnabled = false
            addItemDecorations()
        }
    }

    private fun RecyclerView.addItemDecorations() {
        // The dp values are converted to pixels for the device density. RecyclerView adds together
        // the offsets of every decoration, so both sets of spacing apply to each item.
        val spacingBetweenItems = 4.dpToPxInt()
        val spacingOnSidesGood = 10.dpToPxInt()

        addItemDecoration(EdgeItemDecoration(spacingOnSidesGood, 0, spacingOnSidesGood, 0))
        addItemDecoration(SpacingItemDecoration(spacingBetweenItems, 0, spacingBetweenItems, 0))
    }

    override fun showStories(stories: List<PromotedStory>) {
        storyAdapter.setItems(stories)
    }

    override fun openStory(storyId: StoryId) {
        // canUseMonetize is true and the source is marked as promoted content, so the viewer knows
        // this story came from the promoted strip.
        val intent = StoryViewerActivity.createIntent(
            context,
            storyId,
            placement = StoryPlacement.PROMOTED,
            canUseMonetize = true,
            openSource = StoryOpenSource.PROMOTED_CONTENT
        )
        context.startActivity(intent)
    }

    override fun openPayWall(payWallType: String) {
        val intent = ReviewPayWallActivity.createIntent(context, payWallType = payWallType)
        payWallLauncher?.launch(intent)
    }

    fun bindMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The child delegate is made from the host's delegate and tagged with this class's simple
        // name.
        val delegate: MvpDelegate<PromotedStoryListContract> = parentMvpDelegate.createChildDelegate(
            this,
            PromotedStoryListView::class.java.simpleName
        )
        setMvpDelegate(delegate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, the presenter's commands wait in the view state instead of reaching a view
        // that is off screen.
        MvpDelegateHelper.detach(mvpDelegate)
    }

    /**
     * Hands Moxy the Dagger-injected instance instead of letting it build a new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): PromotedStoryListPresenter {
        return presenter
    }

    /**
     * A FrameLayout gets no resume callback, so the host must forward its own onResume here.
     */
    fun onResume() {
        presenter.showLastStory()
    }
}
