/*
 * Adds an article id to a stored string list, at most once.
 */
package usecase

import app.common.KeyValueStore
import javax.inject.Inject

/**
 * Remembers the ids of the articles the user has opened.
 */
class MarkArticleShownUseCase @Inject constructor(
    private val keyValueStore: KeyValueStore,
) {
    fun execute(articleId: String) {
        val shown = keyValueStore.getStringList(SHOWN_ARTICLES_KEY, emptyList())
        // An id already in the list is skipped, so each id appears only once and the store is not
        // rewritten for it.
        if (articleId !in shown) {
            keyValueStore.setStringList(SHOWN_ARTICLES_KEY, shown + articleId)
        }
    }

    companion object {
        const val SHOWN_ARTICLES_KEY = "shown_articles"
    }
}
