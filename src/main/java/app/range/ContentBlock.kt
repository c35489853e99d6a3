package app.range

/**
 * Root of the range types here; Range and Span extend it and add no members.
 */
interface ContentBlock
