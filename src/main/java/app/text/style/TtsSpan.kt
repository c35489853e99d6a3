/*
 * Converts a TtsAnnotation into an Android TtsSpan. The verbatim case builds the span from the
 * annotation's verbatim text with TtsSpan.VerbatimBuilder.
 */
package app.text.style

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

fun TtsAnnotation.toTtsSpan(): TtsSpan {
    return when (this) {
        is VerbatimTtsAnnotation -> buildVerbatimTtsSpan()
    }
}

fun VerbatimTtsAnnotation.buildVerbatimTtsSpan(): TtsSpan {
    return TtsSpan.VerbatimBuilder(verbatim).build()
}
