/*
 * Contract for delivering a stored result, with a factory that builds handlers.
 */
package app.dispatch

import outcome.Outcome

interface ResultHandler {
	fun dispatch()

	interface HandlerFactory {
		fun create(target: ResultTarget, result: Outcome): ResultHandler

		companion object {
			/**
			 * Exposed as a static field, so Java callers read it without the Companion.
			 */
			@JvmField
			val factory: HandlerFactory = ResultDispatcher.Factory()
		}
	}
}
