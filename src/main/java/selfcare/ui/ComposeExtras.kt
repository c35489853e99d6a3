package selfcare.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun <T : Any> T?.rememberLastNonNull(): T? {
    // Starts with the receiver; LaunchedEffect runs after composition, so a non-null receiver
    // is returned directly.
    val out = remember { mutableStateOf<T?>(this) }
    // Keyed on the receiver; a later null keeps the previous value.
    LaunchedEffect(this) {
        if (this@rememberLastNonNull != null) {
            out.value = this@rememberLastNonNull
        }
    }
    return this ?: out.value
}
