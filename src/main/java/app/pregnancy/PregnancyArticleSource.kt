/*
 * Declares one suspending call that produces a single TorviRioArticle.
 */
package app.pregnancy

interface PregnancyArticleSource {
    suspend fun fetchArticle(): TorviRioArticle
}
