/*
 * Adds infix content comparisons for nullable primitive arrays using Arrays.equals. Two nulls
 * count as equal, and null never equals a non-null array.
 */
package evrator

import java.util.Arrays

infix fun ShortArray?.equalsShortArray(other: ShortArray?): Boolean = Arrays.equals(this, other)
infix fun IntArray?.equalsIntArray(other: IntArray?): Boolean = Arrays.equals(this, other)
infix fun ByteArray?.equalsByteArray(other: ByteArray?): Boolean = Arrays.equals(this, other)
infix fun LongArray?.equalsLongArray(other: LongArray?): Boolean = Arrays.equals(this, other)
