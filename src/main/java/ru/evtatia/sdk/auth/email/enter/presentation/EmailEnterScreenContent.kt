package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.runtime.Composable

import notice.c_2
import notice.j_2

import x0.f4_2

/**
 * The data and host state are held here so the content can be invoked later as a composable.
 */
class EmailEnterScreenContent(
    val data: f4_2,
    val hostState: j_2,
) {

    @Composable
    operator fun invoke(paddingValues: f4_2) {
        c_2.b(data, hostState)
    }

}
