/*
 * Replaces any utm_user_uuid query parameter with one carrying the given value, keeping the other
 * parameters in order and the fragment in place.
 */
package webcontent

object UrlSanitizer {

    fun stripUtmUserUuid(url: String, userUuid: String): String {
        val fragmentIndex = url.indexOf('#')
        val fragment = if (fragmentIndex == -1) "" else url.substring(fragmentIndex)
        val base = if (fragmentIndex == -1) url else url.substring(0, fragmentIndex)

        val queryIndex = base.indexOf('?')
        val path = if (queryIndex == -1) base else base.substring(0, queryIndex)
        val rawQuery = if (queryIndex == -1) null else base.substring(queryIndex + 1)

        val params = rawQuery
            ?.split('&')
            ?.filterNot { it.substringBefore('=') == "utm_user_uuid" }
            ?.filter { it.isNotEmpty() }
            .orEmpty()
        // The new parameter always goes last and is not URL-encoded: "p?x=1&utm_user_uuid=old#top"
        // with "u1" becomes "p?x=1&utm_user_uuid=u1#top", and "p" alone becomes
        // "p?utm_user_uuid=u1".
        val query = (params + "utm_user_uuid=$userUuid").joinToString("&")
        return "$path?$query$fragment"
    }
}
