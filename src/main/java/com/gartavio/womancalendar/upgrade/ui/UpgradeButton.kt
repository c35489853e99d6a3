package com.gartavio.womancalendar.upgrade.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import moxy.MvpDelegate

/**
 * The upgrade button (UpgradeView) as the screen that holds it joins it: UpgradeView calls its
 * Dagger-generated component, so it compiles after Dagger (build/after-dagger.txt), after its host.
 */
interface UpgradeButton {

    var payWallLauncher: ActivityResultLauncher<Intent>?

    fun bindMvpDelegate(parentDelegate: MvpDelegate<*>)
}
