/*
 * Wraps the Material3 ModalBottomSheet in app theme styling. A transparent sheet container lets a
 * custom drag handle sit above a rounded, themed body column that holds the caller's content.
 * onDismiss is wired as the dismiss request for drags and outside taps. Two SheetState extensions
 * close the sheet in code: each launches hide() in the given scope and calls its callback only if
 * the sheet is no longer visible when the job ends.
 */
package ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Back press is turned off, so the sheet closes only by dragging, a tap outside, or when code
 * hides it, for example through dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YmModalBottomSheet(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The transparent container and null dragHandle leave only the Column painted as the sheet
    // body, so the Spacer handle shows in the clear area above it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false
        )
    ) {
        // Drag handle drawn above the sheet body
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = AppTheme.dimens.spaceM, bottom = AppTheme.dimens.spaceL)
                .size(width = AppTheme.dimens.spaceM, height = AppTheme.dimens.spaceXS)
                .background(AppTheme.colors.border.primary, RoundedCornerShape(AppTheme.dimens.radiusS))
        )
        // Clipping comes before the background so the fill stays inside the expanded sheet's
        // rounded top corners.
        Column(
            modifier = Modifier
                .clip(BottomSheetDefaults.ExpandedShape)
                .background(AppTheme.colors.background.primary)
        ) {
            content()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.dismiss(scope: CoroutineScope, onDismiss: () -> Unit) {
    // invokeOnCompletion also runs when the job is cancelled, for example when the scope ends
    // mid-animation. The isVisible check then skips onDismiss if the sheet is still showing.
    scope.launch {
        hide()
    }.invokeOnCompletion {
        if (!isVisible) {
            onDismiss()
        }
    }
}

/** Hides the sheet, then runs [onHidden] once it is no longer shown. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hideSheet(scope: CoroutineScope, onHidden: () -> Unit) {
    // Works like dismiss: if the hide job ends while the sheet is still visible, onHidden is
    // skipped.
    scope.launch { hide() }.invokeOnCompletion { if (!isVisible) onHidden() }
}
