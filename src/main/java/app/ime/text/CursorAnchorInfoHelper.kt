/*
 * Adds a CursorAnchorInfo.Builder extension that reports one Compose rectangle as both the editor
 * bounds and the handwriting bounds.
 */
package app.ime.text

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import app.annotation.MethodMarker

internal object CursorAnchorInfoHelper {
    @JvmStatic
    @MethodMarker
    fun CursorAnchorInfo.Builder.withDecorationBounds(decorationBoxBounds: Rect): CursorAnchorInfo.Builder {
        // Each bound gets its own RectF converted from the same Rect. The builder is returned so
        // calls can chain.
        return setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(decorationBoxBounds.toAndroidRectF())
                .setHandwritingBounds(decorationBoxBounds.toAndroidRectF())
                .build(),
        )
    }
}
