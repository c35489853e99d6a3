/*
 * Memberless ContentBlock subtype that sits outside the Range interface hierarchy.
 */
package app.range

interface Span : ContentBlock {
}
