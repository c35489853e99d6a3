/*
 * Holds the screen state and callbacks as a callable scaffold body. Given the scaffold's padding,
 * it lays out a full-size, top-aligned column and picks one content composable for the current
 * view state.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.QrAuthConfig

internal class QrAuthInfoScaffoldContent(
    private val state: QrAuthInfoViewState,
    private val qrAuthConfig: QrAuthConfig,
    private val onRetryClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onCloseClick: () -> Unit
) {

    /**
     * The caller's padding is applied before the content, so the column sits inside it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) = Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each error state gets a different action: info errors can only close, and accept errors
        // can only retry.
        when (state) {
            is LoadingState -> ProgressContent()
            is ContentState -> InfoContent(state, onConfirmClick)
            is ErrorInfoState -> ErrorInfoContent(state, onCloseClick)
            is ErrorAcceptState -> ErrorAcceptContent(state, onRetryClick)
        }
    }
}
