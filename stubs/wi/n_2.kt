// Stand-in for kotlin.collections.CollectionsKt (obfuscated name); Q(list) is first(list)
package wi

object n_2 {

    @JvmStatic
    fun <T> Q(list: List<T>): T = list.first()
}
