/*
 * These are two launch modes, MAIN and STANDALONE, and they carry no data or behaviour.
 */
package app.launch

enum class LaunchMode {
    MAIN,
    STANDALONE,
}
