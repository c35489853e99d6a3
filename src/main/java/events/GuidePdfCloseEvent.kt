package events

import analytics.SimpleEvent
import app.guide.GuideType

/**
 * Sent by the guide PDF screen; the guide is given by its analytics name.
 */
class GuidePdfCloseEvent(guideType: GuideType) : SimpleEvent("guide_pdf_close") {
    init {
        param("guide", guideType.analyticsName)
    }
}
