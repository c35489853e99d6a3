/*
 * Item loader whose load simply delegates to fetchItems.
 */
package sync.cache

import app.promo.model.PromoBanner

interface ContentSource : ItemsLoader {
    suspend fun fetchItems(): List<PromoBanner>

    override suspend fun load(): List<PromoBanner> = fetchItems()
}
