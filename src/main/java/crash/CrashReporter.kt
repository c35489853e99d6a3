package crash

import javax.inject.Inject

/**
 * Held by the application from its injection; nothing in the tree calls a member of it yet.
 */
class CrashReporter @Inject constructor()
