/*
 * Draws a full-width row of circular color swatches, one for each key in ColorPalette.colorKeys,
 * spread evenly by SpaceBetween. Each swatch is filled by ColorPalette.colorFor, so the same key
 * gives a different shade in light and dark themes. The swatch whose key equals selectedColorKey
 * gets a thin outline ring behind it. Tapping a swatch only reports its key through
 * onColorSelected, so the ring moves only after the caller passes that key back as
 * selectedColorKey.
 */
package dailytasks.create.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.CloverTheme as AppTheme
import dailytasks.ui.ColorPalette

private val swatchSize = 48.dp
/**
 * Being 8dp wider than the swatch, the ring shows about 4dp outside the swatch edge on every side,
 * with the 1dp stroke at its outer rim.
 */
private val selectionRingSize = 56.dp

@Composable
fun CreateTaskColorRow(
    modifier: Modifier = Modifier,
    selectedColorKey: String,
    onColorSelected: (String) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each key gets a fixed 48dp cell, so a palette of n keys needs n × 48dp of width plus the
        // row's 32dp of padding.
        ColorPalette.colorKeys.forEach { colorKey ->
            Box(
                modifier = Modifier.size(swatchSize),
                contentAlignment = Alignment.Center,
            ) {
                // When no key matches, for example an unknown key, no swatch is ringed. A key
                // listed twice would be ringed in both places.
                if (colorKey == selectedColorKey) {
                    // The ring is larger than the swatch cell, so it ignores the parent's size
                    Box(
                        modifier = Modifier
                            .requiredSize(selectionRingSize)
                            .border(
                                width = 1.dp,
                                color = AppTheme.colors.textPrimary,
                                shape = CircleShape,
                            )
                    )
                }
                // This swatch is declared after the ring, so it is drawn over the ring's middle.
                // Because clip comes before background and clickable, both the fill and the press
                // indication stay circular.
                Box(
                    modifier = Modifier
                        .size(swatchSize)
                        .clip(CircleShape)
                        .background(
                            ColorPalette.colorFor(
                                colorKey = colorKey,
                                isLight = AppTheme.colors.isLight,
                            )
                        )
                        .clickable { onColorSelected(colorKey) }
                )
            }
        }
    }
}
