package date

/**
 * A calendar day, as the day's note views pass it: the date the built note presenters take.
 */
typealias DayDate = org.threeten.bp.LocalDate
