/*
 * Builds an a_2 container: it runs buildSettings on a fresh e_2, creates the mp0.d_2 store from
 * the state, this scope and the settings, then wraps it in mp0.h_2.
 */
package app.mvi

import kotlinx.coroutines.CoroutineScope

fun <STATE : Any, SIDE_EFFECT : Any> CoroutineScope.container(
    initialState: STATE,
    buildSettings: e_2.() -> Unit,
    onCreate: (suspend op0.e_2<STATE, SIDE_EFFECT>.() -> Unit)?,
): a_2<STATE, SIDE_EFFECT> {

    val settings = e_2()

    buildSettings(settings)

    val containerStore = mp0.d_2<STATE, SIDE_EFFECT>(initialState, this, settings.a())

    // With onCreate, the store is first wrapped in mp0.c_2, whose block runs onCreate through
    // op0.e_2.
    return if (onCreate == null) mp0.h_2(initialState, containerStore)
    else mp0.h_2(initialState, mp0.c_2(containerStore) {
        op0.e_2(this).onCreate()
    })
}
