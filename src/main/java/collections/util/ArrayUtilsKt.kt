/*
 * Sizing, equality and binary-search helpers for primitive arrays whose first size slots are
 * sorted. The int and long sizers scale through the byte sizer. Both searches return a match index
 * or the bitwise complement of the insertion point.
 */
package collections.util

@JvmField
public val EMPTY_INTS: IntArray = IntArray(0)

@JvmField
public val EMPTY_LONGS: LongArray = LongArray(0)

@JvmField
public val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

public fun idealByteArraySize(need: Int): Int {
  var i = 4
  while (true) {
      if (i < 32) {
          // Candidate sizes are powers of two minus 12: need 20 returns 32 - 12 = 20 at i = 5,
          // while need 21 moves on to 64 - 12 = 52.
          val size = (1 shl i) - 12
          if (need <= size) {
              return size
          } else {
              i += 1
              continue
          }
      }
      // Once i reaches 32, need is returned unchanged.
      return need
  }
}

public fun idealIntArraySize(need: Int): Int {
  return idealByteArraySize(need * 4) / 4
}

public fun idealLongArraySize(need: Int): Int {
  return idealByteArraySize(need * 8) / 8
}

public fun equal(a: Any?, b: Any?): Boolean {
  return if (a != null) a == b else b == null
}

public fun binarySearch(
    array: IntArray,
    size: Int,
    value: Int
): Int {
  var lo: Int = 0
  var hi: Int = size - 1

  while (lo <= hi) {
      // ushr binds looser than +, so this is (lo + hi) ushr 1.
      val mid = lo + hi ushr 1
      val midVal = array[mid]
      when {
          midVal < value -> lo = mid + 1
          // Reached only when midVal is neither less nor greater, so it equals value.
          midVal <= value -> return mid
          else -> hi = mid - 1
      }
  }

  // lo is the insertion point: searching 5 in [1, 3, 7] ends with lo = 2 and returns -3.
  return lo.inv()
}

public fun binarySearch(
    array: LongArray,
    size: Int,
    value: Long
): Int {
  var lo: Int = 0
  var hi: Int = size - 1

  while (lo <= hi) {
      val mid = lo + hi ushr 1
      val midVal = array[mid]
      when {
          midVal < value -> lo = mid + 1
          midVal <= value -> return mid
          else -> hi = mid - 1
      }
  }

  return lo.inv()
}
