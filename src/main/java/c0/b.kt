package c0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The modifier the chat's button input gives its button: it fills the width. */
fun Modifier.b(): Modifier = fillMaxWidth()
