package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.runtime.Composable

import notice.c_2
import notice.j_2

import androidx.compose.material.SnackbarHostState

/**
 * The data and host state are held here so the content can be invoked later as a composable.
 */
class EmailEnterScreenContent(
    val data: SnackbarHostState,
    val hostState: j_2,
) {

    @Composable
    operator fun invoke(paddingValues: SnackbarHostState) {
        c_2.b(data, hostState)
    }

}
