package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.compose.AccountListItem
import theme.AppTheme
import topbar.compose.TitleTopBar

/** What the account list screen shows: the accounts, or a request running. */
sealed interface SelectAccountState {
    object Content : SelectAccountState
    object Progress : SelectAccountState
}

/** The top bar of the account list: no title, the back arrow leaves the screen. */
@Composable
internal fun SelectAccountTopBar(onBack: () -> Unit) {
    TitleTopBar(title = "", onNavigationClick = onBack)
}

/** One account of the list; its services are shown only when the item allows it. */
@Composable
internal fun UserAccountItem(item: AccountItem, onClick: () -> Unit) {
    AccountListItem(
        title = item.account.title,
        logoUrl = item.account.logoUrl,
        services = if (item.showServices) item.account.services else emptyList(),
        onSelected = onClick,
    )
}

/** The row that starts creating a new account. */
@Composable
internal fun CreateAccount(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        Icon(painter = painterResource(R.drawable.ic_add), contentDescription = null)
        Text(text = stringResource(R.string.add_account), style = AppTheme.typography.body)
    }
}

/** A note with its [icon] beside the [text]. */
@Composable
internal fun NoticeView(text: String, modifier: Modifier, icon: Painter) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        Icon(painter = icon, contentDescription = null)
        Text(text = text, style = AppTheme.typography.caption)
    }
}

@Composable
internal fun ColumnScope.ProgressState() {
    Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
