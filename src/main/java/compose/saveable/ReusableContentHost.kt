/*
 * Supplies composable content by key and deactivates content by key.
 */
package compose.saveable

import androidx.compose.runtime.Composable

interface ReusableContentHost {

    @Composable
    fun setContent(key: Any, content: @Composable () -> Unit)

    fun deactivate(key: Any)
}
