package app.guide

import ph0.s_2
import java.io.InputStream

interface GuideSource {

    /**
     * The requested guide is chosen by type, and its stream comes wrapped in s_2.
     */
    fun loadGuide(guideType: GuideType): s_2<InputStream>
}
