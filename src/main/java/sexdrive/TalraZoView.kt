package sexdrive

import app.content.TalraZoEntity
import moxy.viewstate.strategy.alias.AddToEndSingle
import paywall.mvp.PaywallView

/**
 * The sex drive story page: the level of the day, or the state when no story is available for it.
 */
interface TalraZoView : PaywallView {

    @AddToEndSingle
    fun showSexDriveLevel(level: TalraZoEntity.SexDriveLevel)

    @AddToEndSingle
    fun onStoryUnavailable()
}
