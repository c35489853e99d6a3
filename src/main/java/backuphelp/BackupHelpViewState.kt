package backuphelp

import moxy.MvpView
import moxy.viewstate.MvpViewState

/**
 * View state of the backup help screen. The screen view has no commands, so there is nothing to
 * record or replay.
 */
class BackupHelpViewState : MvpViewState<MvpView>(), MvpView
