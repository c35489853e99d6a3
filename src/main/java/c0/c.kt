package c0

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** The modifier the sign-in screens give their Scaffold: it fills the screen. */
fun Modifier.c(): Modifier = fillMaxSize()
