package actions

/** Takes the actions that a screen's helpers send to its feature (EmitStateLambda). */
fun interface ActionHandler {
    suspend fun handle(action: Any)
}
