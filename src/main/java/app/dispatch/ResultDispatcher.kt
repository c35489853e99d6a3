/*
 * Routes an Outcome to a ResultTarget. Success goes to onResult and Failure goes to onError, each
 * with the outcome's image. A Factory creates the dispatchers.
 */
package app.dispatch

import outcome.Failure
import outcome.Outcome
import outcome.Success

class ResultDispatcher(
	private val target: ResultTarget,
	private val result: Outcome
) : ResultHandler {

	/**
	 * Nothing happens until dispatch is called. Calling it again delivers the same result again.
	 */
	override fun dispatch() {
		// The when handles only Success and Failure.
		when (result) {
			is Success -> target.onResult(result.image)
			is Failure -> target.onError(result.image)
		}
	}

	/**
	 * A stateless factory with one instance exposed through HandlerFactory.factory.
	 */
	class Factory : ResultHandler.HandlerFactory {
		override fun create(target: ResultTarget, result: Outcome): ResultHandler =
			ResultDispatcher(target, result)

		/**
		 * Any two Factory instances compare equal because none of them holds state.
		 */
		override fun equals(other: Any?): Boolean = other is Factory

		/**
		 * The hash depends only on the class, which keeps it consistent with equals.
		 */
		override fun hashCode(): Int = Factory::class.java.hashCode()
	}
}
