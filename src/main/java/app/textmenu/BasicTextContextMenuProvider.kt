/*
 * Shows a single text context menu at a time. showTextContextMenu publishes a session in Compose
 * state and suspends until that session is closed. While it waits, drawContextMenu renders the
 * menu for the current session. dismissContextMenu, or a close on the session itself, ends the
 * wait, and currentSession is then reset to null.
 */
package app.textmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.MutatorMutex
import androidx.compose.ui.layout.LayoutCoordinates
import text.contextmenu.TextContextMenuSession

/**
 * @param contextMenuBlock Composable how to draw the context menu.
 */
class BasicTextContextMenuProvider(
    private val contextMenuBlock: @Composable (TextContextMenuSession, ContextMenuDataProvider, () -> LayoutCoordinates) -> Unit
) : j_2 {
    private val mutatorMutex = MutatorMutex()

    /**
     * This is snapshot state, so drawContextMenu recomposes whenever a session starts or ends.
     */
    private var currentSession by mutableStateOf<ContextMenuSession?>(null)

    override suspend fun showTextContextMenu(dataProvider: ContextMenuDataProvider) {
        val session = ContextMenuSession(dataProvider)
        // A new call through MutatorMutex cancels the session already running and waits for its
        // finally block before assigning its own. A later menu therefore replaces the earlier one,
        // and the earlier one's cleanup cannot clear the newer session.
        mutatorMutex.mutate {
            try {
                currentSession = session
                session.awaitDismiss()
            } finally {
                currentSession = null
            }
        }
    }

    @Composable
    fun drawContextMenu(
        content: () -> LayoutCoordinates
    ) {
        // When there is no session, nothing is drawn.
        currentSession?.let {
            contextMenuBlock(it, it.dataProvider, content)
        }
    }

    fun dismissContextMenu() {
        currentSession?.close()
    }

    private inner class ContextMenuSession(
        val dataProvider: ContextMenuDataProvider
    ) : TextContextMenuSession {

        /**
         * This is a rendezvous channel, so a close only reaches awaitDismiss while that call is
         * suspended in receive.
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
