/*
 * Builds a password input from Material (not Material 3) parts: an outlined single-line field and,
 * beneath it, an optional error text in one Column. The field keeps no state of its own. The
 * caller owns the value and the visibility flag, and must pass them back in for typing and
 * toggling to show.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import theme.AppTheme

/** A password field: hidden unless [visible]; its trailing button toggles that; [error] shows under it. */
@Composable
fun PasswordTextField(
    value: String,
    modifier: Modifier = Modifier,
    label: String,
    error: String?,
    enabled: Boolean,
    visible: Boolean,
    onValueChange: (String) -> Unit,
    onVisibilityToggle: () -> Unit,
) {
    Column(modifier = modifier) {
        // isError and the caption below both depend only on error being non-null, so an empty
        // string still marks the field as an error and draws an empty caption.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            isError = error != null,
            singleLine = true,
            visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                IconButton(onClick = onVisibilityToggle, enabled = enabled) {
                    // The lock icon is the same in both modes; only its tint tells them apart,
                    // with the accent colour when the text is shown.
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        tint = if (visible) AppTheme.colors.accent.main else AppTheme.colors.text.secondary,
                    )
                }
            },
        )
        if (error != null) {
            Text(text = error, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
