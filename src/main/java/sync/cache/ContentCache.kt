package sync.cache

import app.promo.model.PromoBanner

/**
 * Non-suspending banner store, unlike the suspending ContentSource.
 */
interface ContentCache {

    fun write(items: List<PromoBanner>)

    fun clear()

    fun read(): List<PromoBanner>

}
