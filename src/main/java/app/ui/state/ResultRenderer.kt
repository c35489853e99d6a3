/*
 * Renders an Outcome onto a ResultView, passing the image to onResult on success and to onError on
 * failure. RendererFactory builds one renderer per target and outcome.
 */
package app.ui.state

import outcome.Failure
import outcome.Outcome
import outcome.Success

class ResultRenderer(private val target: ResultView, private val result: Outcome) :
    Renderer {
    override fun render() {
        when (result) {
            is Success -> target.onResult(result.image)
            is Failure -> target.onError(result.image)
        }
    }

    class RendererFactory : Renderer.RendererFactoryContract {
        override fun create(target: ResultView, result: Outcome): Renderer {
            return ResultRenderer(target, result)
        }
    }
}
