package app.textmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel
import text.contextmenu.g_2
import n2.r_2
import app.textmenu.j_2
import app.res2.a1_2

/**
 * @param contextMenuBlock Composable how to draw the context menu.
 */
class BasicTextContextMenuProvider(
    private val contextMenuBlock: @Composable (g_2, ContextMenuDataProvider, () -> r_2) -> Unit
) : j_2 {
    private val mutatorMutex = a1_2()

    private var currentSession by mutableStateOf<ContextMenuSession?>(null)

    override suspend fun showTextContextMenu(dataProvider: ContextMenuDataProvider) {
        val session = ContextMenuSession(dataProvider)
        mutatorMutex.e {
            try {
                currentSession = session
                // Suspends until close() or cancellation; finally clears the session either way,
                // so the menu never outlives this call.
                session.awaitDismiss()
            } finally {
                currentSession = null
            }
        }
    }

    @Composable
    fun drawContextMenu(
        content: () -> r_2
    ) {
        // Draws nothing without a session; currentSession is Compose state, so setting it
        // recomposes this.
        currentSession?.let {
            contextMenuBlock(it, it.dataProvider, content)
        }
    }

    fun dismissContextMenu() {
        currentSession?.close()
    }

    private inner class ContextMenuSession(
        val dataProvider: ContextMenuDataProvider
    ) : g_2 {

        /**
         * Unbuffered channel: trySend in close succeeds only while awaitDismiss is suspended,
         * otherwise the signal is dropped.
         */
        private val closeChannel = Channel<Unit>()

        suspend fun awaitDismiss() {
            closeChannel.receive()
        }

        override fun close() {
            closeChannel.trySend(Unit)
        }
    }
}
