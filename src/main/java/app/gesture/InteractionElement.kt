package app.gesture

data class InteractionElement(val type: String, val identifier: String?, val nthChild: Int, val nthOfType: Int) {
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["tag_name"] = type
        // The id is cut to at most 128 characters and left out when empty
        identifier?.take(128)?.takeIf { it.isNotEmpty() }?.let { map["attr__id"] = it }
        map["nth_child"] = nthChild
        map["nth_of_type"] = nthOfType
        // Returns a separate copy, so the mutable builder map never escapes. The tag name and both
        // positions are always present.
        return map.toMap()
    }
}
