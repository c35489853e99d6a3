/*
 * Lets ItemContent be called inside a lazy list item, where it renders NewAccountInformer.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ItemContent {
    @Composable
    operator fun LazyItemScope.invoke() {
        NewAccountInformer()
    }
}
