/*
 * Declares an empty open base class, which ExtendedPathFilter extends.
 */
package prileren

open class BasePathFilter
