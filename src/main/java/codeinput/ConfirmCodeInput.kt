package codeinput

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme

/**
 * A field for a confirmation code of [length] digits; input that is longer or holds anything but
 * digits is not passed on.
 */
@Composable
fun ConfirmCodeInput(
    value: String,
    modifier: Modifier,
    length: Int,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = { if (it.length <= length && it.all(Char::isDigit)) onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        textStyle = AppTheme.typography.title.copy(color = AppTheme.colors.text.primary, textAlign = TextAlign.Center),
    )
}
