package util

import java.io.Serializable

object CollectionUtils {

    /**
     * A Serializable copy of the list, e.g. for a step result that travels in a Bundle.
     */
    @JvmStatic
    fun toSerializable(list: List<*>): Serializable = ArrayList(list)
}
