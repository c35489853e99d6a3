/*
 * Renders a parsed article as Compose UI, with one composable per kind of block. ContentBlockItem
 * picks the renderer from the ArticleBlock subtype. Paragraphs and list items hold lists of Inline
 * runs, which toAnnotatedString merges into one styled string with bold spans and clickable URL
 * links. Colors and type styles are read from the theme accessor during composition. Images load
 * through Coil, except in inspection mode, where a 2:1 placeholder box is drawn instead.
 */
package app.article.markdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.gartavio.womancalendar.R
import app.theme2.CloverThemeAccessor
import app.theme2.ColorPalette

/**
 * The Divider is drawn in place with a 16dp horizontal inset, which matches the side padding of
 * the text blocks around it.
 */
@Composable
internal fun ContentBlockItem(block: ArticleBlock) {
    when (block) {
        is ArticleBlock.Heading -> HeadingBlock(block)
        is ArticleBlock.Paragraph -> ParagraphBlock(block)
        is ArticleBlock.BulletList -> BulletListBlock(block)
        is ArticleBlock.OrderedList -> OrderedListBlock(block)
        is ArticleBlock.Quote -> QuoteBlock(block)
        is ArticleBlock.ArticleImage -> ArticleImageBlock(block)
        is ArticleBlock.Divider -> HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

@Composable
private fun HeadingBlock(block: ArticleBlock.Heading) {
    // Only style 2 gets the theme heading style, with its font size set to 22sp. Every other
    // value, including 3, renders as body1.
    val textStyle = when (block.style) {
        2 -> CloverThemeAccessor.typography.heading.copy(fontSize = 22.sp)
        3 -> CloverThemeAccessor.typography.body1
        else -> CloverThemeAccessor.typography.body1
    }

    // The 20dp top padding and 4dp bottom padding keep a heading closer to the text after it than
    // to the block before it.
    Text(
        text = block.text,
        style = textStyle,
        color = CloverThemeAccessor.colors.textPrimary,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 4.dp)
    )
}

@Composable
private fun ParagraphBlock(block: ArticleBlock.Paragraph) {
    // All inlines go into a single Text, so bold runs, links and line breaks wrap together as one
    // paragraph.
    Text(
        text = block.inlines.toAnnotatedString(),
        style = CloverThemeAccessor.typography.body1,
        color = CloverThemeAccessor.colors.textPrimary,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
    )
}

@Composable
private fun BulletListBlock(block: ArticleBlock.BulletList) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        // Each item becomes its own Row. An empty items list leaves only the padded, empty Column.
        block.items.forEach { item ->
            Row(
                modifier = Modifier
                    .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The bullet marker is a 12dp accent square with slightly rounded corners. It is
                // moved down 6dp because the row aligns to the top, which places it near the first
                // text line instead of at the row's top edge.
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .size(12.dp)
                        .background(
                            color = CloverThemeAccessor.colors.accent,
                            shape = RoundedCornerShape(2.dp)
                        )
                )
                // weight(1f) gives the text all the width left after the marker and the 16dp gap,
                // so long items wrap inside the row.
                Text(
                    text = item.toAnnotatedString(),
                    modifier = Modifier.weight(1f),
                    style = CloverThemeAccessor.typography.body1,
                    color = CloverThemeAccessor.colors.textPrimary
                )
            }
        }
    }
}

@Composable
private fun OrderedListBlock(block: ArticleBlock.OrderedList) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        // Numbers come from the item's position, not from the source text: index 0 shows "1. " and
        // index 2 shows "3. ". Ordered items use body2, while bullet items use body1.
        block.items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .padding(vertical = 2.dp)
            ) {
                // The number has no weight and takes only the width it needs. A two-digit label
                // such as "10. " is wider, so that item's text starts further right than the text
                // of items 1 to 9.
                Text(
                    text = "${index + 1}. ",
                    style = CloverThemeAccessor.typography.body2,
                    color = CloverThemeAccessor.colors.textPrimary
                )
                Text(
                    text = item.toAnnotatedString(),
                    modifier = Modifier.weight(1f),
                    style = CloverThemeAccessor.typography.body2,
                    color = CloverThemeAccessor.colors.textPrimary
                )
            }
        }
    }
}

@Composable
private fun QuoteBlock(block: ArticleBlock.Quote) {
    // A Box stacks its children. The icon and the Column overlap at the top left, and the Column's
    // 40dp top padding keeps the text below the icon, which sits 16dp from the top.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(CloverThemeAccessor.colors.lowAccent)
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it. The null
        // contentDescription marks it as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_commas),
            contentDescription = null,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp),
            tint = Color.Unspecified
        )
        Column(
            modifier = Modifier.padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 24.dp)
        ) {
            Text(
                text = block.text,
                style = CloverThemeAccessor.typography.body1.copy(
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.44.sp
                ),
                color = CloverThemeAccessor.colors.quote.text
            )
            // The author line and its 8dp spacer are skipped when the author is empty or contains
            // only whitespace.
            if (block.author.isNotBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = block.author,
                    style = CloverThemeAccessor.typography.body2,
                    color = CloverThemeAccessor.colors.quote.text
                )
            }
        }
    }
}

@Composable
private fun ArticleImageBlock(block: ArticleBlock.ArticleImage) {
    // Padding comes before clip, so the 24dp rounding is applied to the inset image area and not
    // to the outer 16dp margin.
    val imageModifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .clip(RoundedCornerShape(24.dp))
    // Previews show a placeholder instead of loading the image
    if (LocalInspectionMode.current) {
        // Without a loaded image the box has no height of its own, so aspectRatio sets one. For
        // example, a 360dp-wide screen minus 32dp of padding gives 328dp wide by 164dp tall.
        Box(
            modifier = imageModifier
                .aspectRatio(2f)
                .background(CloverThemeAccessor.colors.placeholder, RoundedCornerShape(24.dp))
        )
    } else {
        // The image's height follows the loaded image. Crop fills the clipped bounds, and
        // crossfade fades the image in once loading finishes.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(block.url)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * This function is composable so that link spans can read the accent color from the theme, which
 * means it can only be called during composition.
 */
@Composable
private fun List<Inline>.toAnnotatedString(): AnnotatedString {
    return buildAnnotatedString {
        // Runs are appended in order with nothing between them, so any spaces must already be in
        // the text. NewLineItem is the only source of line breaks.
        forEach { inline ->
            when (inline) {
                is Inline.TextItem -> append(inline.text)
                is Inline.BoldItem -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(inline.text)
                }

                is Inline.LinkItem -> withLink(LinkAnnotation.Url(inline.url)) {
                    withStyle(
                        SpanStyle(
                            color = CloverThemeAccessor.colors.accent,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(inline.text)
                    }
                }

                Inline.NewLineItem -> append("\n")
            }
        }
    }
}
