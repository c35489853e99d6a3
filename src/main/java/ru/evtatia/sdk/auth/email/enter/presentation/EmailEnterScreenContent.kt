/*
 * Holds a SnackbarHostState and a NoticeManager and, when invoked as a composable, renders a
 * NoticeHost from the two.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.runtime.Composable

import notice.NoticeHost
import notice.NoticeManager

import androidx.compose.material.SnackbarHostState

class EmailEnterScreenContent(
    val data: SnackbarHostState,
    val hostState: NoticeManager,
) {

    @Composable
    operator fun invoke(paddingValues: SnackbarHostState) {
        NoticeHost(data, hostState)
    }

}
