/*
 * Declares no members; it only places bounded ranges under Range.
 */
package app.range

interface BoundedRange : Range {
}
