/*
 * Converts Compose text-to-speech annotations into Android TtsSpan objects, building verbatim
 * spans from their verbatim text.
 */
package app.tts

import android.text.style.TtsSpan

import androidx.compose.ui.text.TtsAnnotation as SpeechPart
import androidx.compose.ui.text.VerbatimTtsAnnotation as VerbatimPart

fun SpeechPart.toTtsSpan(): TtsSpan = when (this) {
    is VerbatimPart -> this.buildVerbatimSpan()
}

fun VerbatimPart.buildVerbatimSpan(): TtsSpan = TtsSpan.VerbatimBuilder(verbatim).build()
