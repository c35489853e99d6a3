package actions

/** Takes the actions that a screen's helpers send to its feature (PasswordEnterProcessTypeSender). */
fun interface ActionSink {
    fun handleAction(action: Any)
}
