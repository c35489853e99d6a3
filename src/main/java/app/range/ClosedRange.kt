/*
 * Has no members, so any ClosedRange is also a Range.
 */
package app.range

interface ClosedRange : BoundedRange {
}
