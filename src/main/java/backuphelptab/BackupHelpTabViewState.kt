package backuphelptab

import moxy.MvpView
import moxy.viewstate.MvpViewState

/**
 * View state of the backup help tab. The tab view has no commands, so there is nothing to record
 * or replay.
 */
class BackupHelpTabViewState : MvpViewState<MvpView>(), MvpView
