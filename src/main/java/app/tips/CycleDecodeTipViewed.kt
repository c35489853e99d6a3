/*
 * An analytics event carrying only its fixed name. The companion is empty.
 */
package app.tips

import analytics.SimpleEvent

class CycleDecodeTipViewed : SimpleEvent("cycle_decode_tip_viewed") {
    companion object
}
