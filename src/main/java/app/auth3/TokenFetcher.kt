/*
 * Suspending wrapper that returns the repository's fetched article unchanged.
 */
package app.auth3

import app.pregnancy.PregnancyArticleSource
import app.pregnancy.TorviRioArticle

class TokenFetcher(
    private val repository: PregnancyArticleSource,
) {
    suspend fun fetchToken(): TorviRioArticle {
        return repository.fetchArticle()
    }
}
