package viewer

import app.content.StoryEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The story viewer: the loaded stories, page switches, closing, and the screen kept on while the
 * viewer is up.
 */
interface StoryViewerView : MvpView {

    @AddToEndSingle
    fun showStories(stories: List<StoryEntity>, selectedIndex: Int)

    @Skip
    fun onTapNavigate(isNext: Boolean)

    @Skip
    fun openTargetIntent()

    @AddToEndSingle
    fun keepScreenOn()

    @AddToEndSingle
    fun hideKeepScreenOn()
}
