/*
 * Compose views for the loading and failure states: Loading draws only a progress spinner, and
 * Error stacks an optional title, a description and one text button in a padded, centred column.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The whole-screen views the two-factor screens show before their content: a spinner while the
 * first request runs, and a failure with the one action that leads on.
 */
internal object StateViews {

    @Composable
    fun Loading() {
        CircularProgressIndicator()
    }

    @Composable
    fun Error(title: String?, description: String, actionText: String, action: () -> Unit) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null title drops the heading, so the description becomes the top line of the
            // column.
            if (title != null) {
                Text(text = title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
            }
            Text(text = description, textAlign = TextAlign.Center)
            // The button calls action on each click, and nothing here guards against repeated
            // taps.
            TextButton(onClick = action) {
                Text(text = actionText)
            }
        }
    }
}
