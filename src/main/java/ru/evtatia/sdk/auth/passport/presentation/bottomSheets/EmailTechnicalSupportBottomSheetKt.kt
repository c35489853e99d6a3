/*
 * Builds the support sheet around its content and resolves the form address from serviceHost. The
 * Android context is read during composition and handed down with the notices channel, so the
 * content's click handler can launch the form and report any failure.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ui.sheet.YmModalBottomSheet
import kotlinx.coroutines.channels.SendChannel
import notice.Notice
import ru.evtatia.sdk.auth.serviceHost

/**
 * This is computed once when the file's top-level values initialise, so later changes to
 * serviceHost are not reflected here.
 */
val supportFormUrl =
    "https://forms.${serviceHost}/form/novyj-centr-avtorizacii-reshenie-problem"

@OptIn(
    ExperimentalMaterial3Api::class
)
@Composable
internal fun EmailTechnicalSupportBottomSheet(
    data: EmailTechnicalSupportBottomSheetData,
    sheetState: SheetState,
    notices: SendChannel<Notice>,
    onDismiss: () -> Unit
) {
    // The context is read here because LocalContext is available only during composition, while
    // the click handler runs outside it.
    val context = LocalContext.current

    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        EmailTechnicalSupportBottomSheetContent(data, onDismiss, context, notices)
    }
}
