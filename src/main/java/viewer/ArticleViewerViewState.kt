/*
 * Each method hands its name, strategy and call to command, which wraps the call for viewCommands
 * and runs it on the attached views. Only showArticle is kept for a view that attaches later. The
 * error, the e-mail and closing reach only the views attached at that moment.
 */
package viewer

import model.Article
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records ArticleViewerView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ArticleViewerViewState : MvpViewState<ArticleViewerView>(), ArticleViewerView {

    private fun command(name: String, strategy: Class<out StateStrategy>, call: (ArticleViewerView) -> Unit) {
        // Every command built here is an instance of this one anonymous class. Because
        // AddToEndSingleStrategy replaces by class, this works only while showArticle is the one
        // command from here that stays stored.
        val command = object : ViewCommand<ArticleViewerView>(name, strategy) {
            override fun apply(mvpView: ArticleViewerView) = call(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showArticle(entity: Article) =
        command("showArticle", AddToEndSingleStrategy::class.java) { it.showArticle(entity) }

    override fun showDefaultError() =
        command("showDefaultError", SkipStrategy::class.java) { it.showDefaultError() }

    override fun sendEmail(articleName: String) =
        command("sendEmail", SkipStrategy::class.java) { it.sendEmail(articleName) }

    override fun close() = command("close", SkipStrategy::class.java) { it.close() }
}
