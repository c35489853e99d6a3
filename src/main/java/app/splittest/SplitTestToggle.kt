/*
 * Reports whether the split test with the given name is enabled.
 */
package app.splittest

/**
 * 拆分测试启用开关接口
 */
interface SplitTestToggle {
    fun isSplitTestEnabled(splitTestName: String): Boolean
}
