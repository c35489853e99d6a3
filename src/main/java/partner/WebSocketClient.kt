/*
 * Adapts OkHttp WebSockets to the app's realtime socket interfaces. connect() opens a socket at
 * once and returns a handle that can send text or close. A listener wrapper forwards open,
 * text-message, clean-close and failure events; binary messages and the closing handshake are not
 * forwarded.
 */
package partner

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class WebSocketClient(
    private val okHttpClient: OkHttpClient,
) : RealtimeSocketFactory {
    override fun connect(url: String, listener: RealtimeListener): RealtimeSocket {
        val request = Request.Builder().url(url).build()
        // newWebSocket starts connecting in the background, so the socket is returned before
        // onOpen fires. Sending before then queues the text.
        val socket = okHttpClient.newWebSocket(request, ListenerWebSocketListener(listener))
        return WebSocketConnection(socket)
    }

    private class WebSocketConnection(
        private val webSocket: WebSocket,
    ) : RealtimeSocket {
        /**
         * OkHttp returns false when the socket is closing or closed, or its outgoing queue is
         * full.
         */
        override fun send(text: String): Boolean = webSocket.send(text)
        override fun close() {
            // cancel() drops the connection at once without a close handshake, and discards any
            // queued messages.
            webSocket.cancel()
        }
    }

    private class ListenerWebSocketListener(
        private val listener: RealtimeListener,
    ) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            listener.onOpen()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listener.onMessage(text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            listener.onClose()
        }

        /**
         * A failure is reported as a plain close, so listeners cannot tell an error from a normal
         * shutdown.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            listener.onClose()
        }
    }
}
