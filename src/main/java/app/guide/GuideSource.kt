package app.guide

import io.reactivex.Single
import java.io.InputStream

interface GuideSource {

    /**
     * The requested guide is chosen by type, and its stream comes wrapped in Single.
     */
    fun loadGuide(guideType: GuideType): Single<InputStream>
}
