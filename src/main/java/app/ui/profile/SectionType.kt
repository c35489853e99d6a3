/*
 * Enumerates two section kinds: PROFILE and DAY_INFO.
 */
package app.ui.profile

enum class SectionType { PROFILE, DAY_INFO }
