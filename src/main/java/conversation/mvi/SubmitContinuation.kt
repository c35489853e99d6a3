package conversation.mvi

import script.session.ScriptSession

/**
 * What follows a successful submission: the new session replaces the old one and its current node
 * is shown.
 */
internal class SubmitContinuation(
    private val viewModel: ConversationViewModel,
) : suspend (ScriptSession) -> Unit {
    override suspend fun invoke(newSession: ScriptSession) {
        viewModel.session = newSession
        viewModel.processNode(newSession.currentNode)
    }
}
