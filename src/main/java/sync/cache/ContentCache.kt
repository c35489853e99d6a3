/*
 * Promo banner cache whose inherited save delegates to write, so implementers supply write.
 */
package sync.cache

import app.promo.model.PromoBanner

interface ContentCache : CacheService {

    fun write(items: List<PromoBanner>)

    override fun save(items: List<PromoBanner>) = write(items)

    override fun clear()

    override fun read(): List<PromoBanner>

}
