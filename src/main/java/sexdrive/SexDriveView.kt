package sexdrive

import app.content.SexDriveEntity
import moxy.viewstate.strategy.alias.AddToEndSingle
import paywall.mvp.PaywallView

/**
 * The sex drive story page: the level of the day, or the state when no story is available for it.
 */
interface SexDriveView : PaywallView {

    @AddToEndSingle
    fun showSexDriveLevel(level: SexDriveEntity.SexDriveLevel)

    @AddToEndSingle
    fun onStoryUnavailable()
}
