/*
 * Runs a blocking call on the IO dispatcher, then maps the translation and the optional
 * illustration into a TorviRioArticle.
 */
package app.pregnancy

import app.session3.SdkSession
import data.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the pregnancy-plan article from the content API in the device's preferred locales.
 */
class PregnancyArticleRepository(
    private val apiService: ApiService,
    private val installationService: SdkSession,
) : PregnancyArticleSource {

    override suspend fun fetchArticle(): TorviRioArticle = withContext(Dispatchers.IO) {
        // The tags are joined with ", ", so en-US and de-DE give "en-US, de-DE".
        val locales = installationService.locales.joinToString { it.toLanguageTag() }
        // A null body throws IllegalStateException out of fetchArticle.
        val remote = apiService.getArticle(ARTICLE_UUID, locales).execute().body()
            ?: error("Article not found")
        // A missing illustration gives a null image url.
        TorviRioArticle(remote.translation.title, remote.translation.content, remote.illustration?.imageUrl)
    }

    private companion object {
        const val ARTICLE_UUID = "article-planning"
    }
}
