/*
 * Presenter for one help tab; it holds no state or logic.
 */
package com.gartavio.womancalendar.backup.help.tab.mvp

import moxy.MvpPresenter
import moxy.MvpView

class BackupHelpTabPresenter : MvpPresenter<MvpView>()
