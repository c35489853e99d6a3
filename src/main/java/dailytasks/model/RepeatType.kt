/*
 * How often a task series recurs, expanded into dates by SeriesDateGenerator.
 */
package dailytasks.model

enum class RepeatType { NONE, DAILY, WEEKLY, MONTHLY }
