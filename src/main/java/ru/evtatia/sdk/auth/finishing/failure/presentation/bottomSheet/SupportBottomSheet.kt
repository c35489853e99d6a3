/*
 * Shows a modal sheet with two support rows, one for email and one for the phone number. Each row
 * first calls onDismiss and then its own open callback. The phone number is shown in international
 * format when it can be parsed.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ui.sheet.YmModalBottomSheet
import com.google.i18n.phonenumbers.PhoneNumberUtil
import navigation.YmModalBottomSheetLargeNavRow
import resources.R
import ru.evtatia.sdk.auth.utils.phoneNumberUtil
import theme.AppTheme
import titles.YmModalBottomSheetTitle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportBottomSheet(
    supportPhone: String,
    sheetState: SheetState,
    onOpenEmail: () -> Unit,
    onOpenPhone: () -> Unit,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        // The title string is shown in upper case.
        YmModalBottomSheetTitle(title = stringResource(id = R.string.bff_support_title)
            .uppercase())
        YmModalBottomSheetLargeNavRow(
            text = stringResource(id = R.string.bff_support_email),
            onPerformClick = {
                onDismiss()
                onOpenEmail()
            }
        )

        // International format when the number parses, otherwise the number as given
        val displayPhone = runCatching { phoneNumberUtil.parse(supportPhone, null) }
            .map { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
            .getOrDefault(supportPhone)
        // The formatted number is inserted as the argument of the phone label string, and the
        // small bottom padding separates this last row from the edge of the sheet.
        YmModalBottomSheetLargeNavRow(
            text = stringResource(
                id = R.string.bff_support_phone,
                displayPhone
            ),
            onPerformClick = {
                onDismiss()
                onOpenPhone()
            },
            modifier = Modifier.padding(
                bottom = AppTheme.dimens.spaceXS
            )
        )
    }
}
