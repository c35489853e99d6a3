package app.ui.state

import outcome.Outcome

interface Renderer {

    fun render()

    interface RendererFactoryContract {

        // Builds a renderer that forwards one outcome to the given view.
        fun create(target: ResultView, result: Outcome): Renderer

        // Default factory, exposed as a static field of the interface
        companion object Holder {
            @JvmField
            val instance: RendererFactoryContract = ResultRenderer.RendererFactory()
        }
    }
}
