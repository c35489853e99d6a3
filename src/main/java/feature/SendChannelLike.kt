package feature

/** Where a screen's helpers send the actions of its feature. */
fun interface SendChannelLike {
    fun send(action: Any)
}
