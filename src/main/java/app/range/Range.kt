/*
 * Empty marker interface that ties Range into the ContentBlock type.
 */
package app.range

interface Range : ContentBlock {
}
