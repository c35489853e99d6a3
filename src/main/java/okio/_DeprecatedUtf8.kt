package okio

@Deprecated(message = "moved to extension function")
object _DeprecatedUtf8 {
  /**
   * Returns the number of bytes used to encode `string` as UTF-8.
   */
  @Deprecated(
    message = "moved to extension function",
    replaceWith = ReplaceWith("string.utf8Size()"),
    level = DeprecationLevel.WARNING,
  )
  /**
   * Counts encoded bytes, not chars. For example, "é" is one char but 2 bytes.
   */
  fun size(string: String): Long = string.utf8Size()

  /**
   * Returns the number of bytes used to encode the slice of `string` as UTF-8.
   *
   * @param beginIndex: the beginning character in `string`.
   * @param endIndex: the exclusive end character in `string`.
   */
  @Deprecated(
    message = "moved to extension function",
    replaceWith = ReplaceWith("string.utf8Size(beginIndex, endIndex)"),
    level = DeprecationLevel.WARNING,
  )
  /**
   * Indexes count chars, so for "abc" the range 0 to 2 gives 2 bytes.
   */
  fun size(
    string: String,
    beginIndex: Int,
    endIndex: Int,
  ): Long = string.utf8Size(beginIndex, endIndex)
}
