package articleinteractor

import app.common.KeyValueStore
import app.session3.SdkSession
import articleentity.ArticleInfo
import articleid.ArticleId
import data.network.ApiService
import io.reactivex.Single
import usecase.MarkArticleShownUseCase

/**
 * Any one of the articles the device knows (the ids stored as the user opens articles), loaded
 * from the content API in the device's preferred locales. Fails when no article is stored or the
 * content API has none under that id.
 */
class GetAnyArticleUseCase(
    private val keyValueStore: KeyValueStore,
    private val apiService: ApiService,
    private val installationService: SdkSession
) {

    fun execute(param: Void?): Single<ArticleInfo> = Single.fromCallable {
        val articleId = keyValueStore
            .getStringList(MarkArticleShownUseCase.SHOWN_ARTICLES_KEY, emptyList())
            .randomOrNull()
            ?: error("No article stored")
        val locales = installationService.locales.joinToString { it.toLanguageTag() }
        val remote = apiService.getArticle(articleId, locales).execute().body()
            ?: error("Article $articleId not found")
        ArticleInfo(ArticleId(remote.id), remote.translation.title, remote.illustration?.imageUrl)
    }
}
