package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Отображает содержимое в центре плашки из списка
 * @param modifier модификатор блока содержимого
 */
@Composable
fun ListItemContent.View(
    modifier: Modifier
) {
    // Exhaustive over the sealed class. Adding a subclass fails to compile until a branch is added
    // here.
    when (this) {
        is ListItemContent.Default -> {
            DefaultContent(
                title = title,
                modifier = modifier
            )
        }

        is ListItemContent.LargeContent -> {
            LargeContent(
                title = title,
                subtitle = subtitle,
                modifier = modifier
            )
        }
    }
}

/**
 * Однострочный заголовок
 * @param title текст основного заголовка
 * @param modifier модификатор блока заголовка
 */
@Composable
private fun DefaultContent(
    title: String,
    modifier: Modifier
) {
    // The caller's modifier goes directly on the text, and up to two lines are allowed.
    ListItemTitleText(
        text = title,
        modifier = modifier,
        multiline = true
    )
}


/**
 * Заголовок с описанием под ним
 * @param title основной заголовок
 * @param subtitle описание внутри
 * @param modifier модификатор блока
 */
@Composable
private fun LargeContent(
    title: String,
    subtitle: String,
    modifier: Modifier
) {
    // The caller's modifier sizes and places the whole column, not the individual texts. Title
    // sits above subtitle, each capped at two lines, so the block can reach four lines.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItemTitleText(
            text = title,
            multiline = true
        )
        ListItemSubtitleText(
            text = subtitle,
            multiline = true
        )
    }
}
