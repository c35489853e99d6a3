/*
 * Each platform constant carries a fixed display string in tabName.
 */
package app.platform

enum class Platform(val tabName: String) { ANDROID("Android"), IPHONE("iPhone") }
