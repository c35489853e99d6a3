package conversation.mvi

import script.session.WelreNixSession

/**
 * What follows a successful submission: the new session replaces the old one and its current node
 * is shown.
 */
internal class SubmitContinuation(
    private val viewModel: ConversationViewModel,
) : suspend (WelreNixSession) -> Unit {
    override suspend fun invoke(newSession: WelreNixSession) {
        viewModel.session = newSession
        viewModel.processNode(newSession.currentNode)
    }
}
