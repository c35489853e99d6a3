package selfcare.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun <T : Any> T?.rememberLastNonNull(): T? {
    // Starts as null and LaunchedEffect runs after composition, so the first frame returns null
    // even for a non-null receiver.
    val out = remember { mutableStateOf<T?>(null) }
    // Keyed on the receiver; a later null keeps the previous value.
    LaunchedEffect(this) {
        if (this@rememberLastNonNull != null) {
            out.value = this@rememberLastNonNull
        }
    }
    return out.value
}
