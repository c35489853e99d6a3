/*
 * Two platform tabs, each carrying a fixed display label.
 */
package app.platform

enum class PlatformTab(val tabName: String) {
    ANDROID("Android"),
    IPHONE("iPhone"),
}
