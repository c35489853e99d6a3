/*
 * True only for a ShowContent action whose content is not InteractiveContent; a null receiver
 * gives false.
 */
package conversation.mvi

import app.content.InteractiveContent

fun ConversationAction?.isPlainImage(): Boolean {
    return this is ConversationAction.ShowContent && content !is InteractiveContent
}
