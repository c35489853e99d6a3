package app.net.cache

import b8.b_2
import b8.n_2
import b8.p_2
import f8.m_2

class CacheStrategyImpl : b_2 {

    /**
     * Always answers with the cached response, whatever the request or options.
     */
    override suspend fun a(
        cacheResponse: p_2,
        networkRequest: n_2,
        options: m_2
    ): b_2.b_3 {
        return b_2.b_3(cacheResponse)
    }

    override suspend fun b(
        cacheResponse: p_2?,
        networkRequest: n_2,
        networkResponse: p_2,
        options: m_2
    ): b_2.c_2 {
        // 304 Not Modified: keep the cached entry, refreshed with the merged headers
        return if (networkResponse.d() == 304 && cacheResponse != null) {
            // The cached body is kept, with the headers merged from both responses.
            b_2.c_2(
                cacheResponse.copy(
                    headers = mergeHeaders(cacheResponse.e(), networkResponse.e())
                )
            )
        } else {
            // Without a cached copy, even a 304 falls through here unchanged.
            b_2.c_2(networkResponse)
        }
    }
}
