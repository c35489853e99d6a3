package bannerinteractor

import app.common.KeyValueStore

/**
 * Records that the user closed the article banner, so it counts as shown.
 */
class MarkArticleBannerShownUseCase(
    private val keyValueStore: KeyValueStore
) {

    fun execute(param: Void?) {
        keyValueStore.setBoolean(ARTICLE_BANNER_SHOWN_KEY, true)
    }

    companion object {
        const val ARTICLE_BANNER_SHOWN_KEY = "article_banner_shown"
    }
}
