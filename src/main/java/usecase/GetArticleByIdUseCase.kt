/*
 * Fetches one article synchronously inside a Single and maps the API response into an Article.
 */
package usecase

import app.session3.SdkSession
import articleid.ArticleId
import articletype.ArticleType
import data.network.ApiService
import io.reactivex.Single
import javax.inject.Inject
import model.Article

/**
 * Loads one article from the content API in the device's preferred locales.
 */
class GetArticleByIdUseCase @Inject constructor(
    private val apiService: ApiService,
    private val installationService: SdkSession,
) {
    fun executeRx(articleId: ArticleId): Single<Article> = Single.fromCallable {
        // joinToString's default separator produces a string such as "en-US, de-DE", keeping the
        // session's locale order.
        val locales = installationService.locales.joinToString { it.toLanguageTag() }
        // execute() blocks on the subscribing thread. A null body fails the Single with
        // IllegalStateException through error().
        val remote = apiService.getArticle(articleId.toString(), locales).execute().body()
            ?: error("Article $articleId not found")
        Article(ArticleType(remote.id), remote.translation.title, remote.translation.content)
    }
}
