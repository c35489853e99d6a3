// Stand-in for Orbit MVI's simple-syntax entry points (org.orbit-mvi, not served by the registry)
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.intent(
    registerIdling: Boolean = true,
    transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
): Job = container.intent(registerIdling, transformer)

suspend fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.subIntent(
    transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
) = container.inlineIntent(transformer)
