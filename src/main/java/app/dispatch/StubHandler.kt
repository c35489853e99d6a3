package app.dispatch

// Placeholder handler: every member throws.
class StubHandler : ResultHandler {
	/**
	 * Part of ResultHandler, so a dispatcher built on StubHandler fails on first use.
	 */
	override fun dispatch(): Unit = throw NullPointerException()

	fun count(): Int = throw NullPointerException()

	fun isEmpty(): Boolean = throw NullPointerException()
}
