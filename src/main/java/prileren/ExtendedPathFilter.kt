/*
 * Declares an empty open class between BasePathFilter and PathGlobs.
 */
package prileren

open class ExtendedPathFilter: BasePathFilter()
