package ko0

/** Runs [block]; when [registerIdling] is set, the idling resource is told before and after it. */
inline suspend fun <STATE, SIDE_EFFECT> no0.a_2<STATE, SIDE_EFFECT>.withIdling(
    registerIdling: Boolean,
    crossinline block: suspend no0.a_2<STATE, SIDE_EFFECT>.() -> Unit
) {
    when (registerIdling) {
        true -> c().c().a()
        else -> Unit
    }

    // b() runs only when block returns normally; an exception from block skips it.
    block()

    when (registerIdling) {
        true -> c().c().b()
        else -> Unit
    }
}
