package audioview

import app.content.StoryEntity
import audiostory.StoryItem
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import paywall.mvp.PaywallView

/**
 * The audio story page as AudioStoryPresenter drives it: show a page, open the story's content,
 * report that the story could not be loaded.
 */
interface AudioStoryView : PaywallView {
    @AddToEndSingle
    fun showItem(item: StoryItem)

    @OneExecution
    fun openContent(content: StoryEntity)

    @OneExecution
    fun showLoadingError()
}
