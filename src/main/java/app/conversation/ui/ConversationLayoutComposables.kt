/*
 * Holds reusable composable lambdas: the lazy-list item one renders ConversationLoader, the
 * Boolean one draws nothing.
 */
package app.conversation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ConversationLayoutComposables {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        ConversationLoader()
    }

    val booleanLambda: @Composable (Boolean) -> Unit = {
    }
}
