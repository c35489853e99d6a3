/*
 * Holds reusable composable lambdas: a lazy-list item that shows the conversation loader, and a
 * content slot that draws nothing.
 */
package conversation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ConversationLayoutSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        ConversationLoader()
    }

    val emptyContent: @Composable (Boolean) -> Unit = {
    }
}
