/*
 * Renders a user profile screen from one of three states: a spinner while empty, an error
 * placeholder with retry, or the account content. Notices that arrive on a channel are collected
 * and shown as snackbars through a host state shared with the Scaffold. The content view builds a
 * fixed set of three social-provider rows, marks each as linked or not, and keeps only the
 * providers listed in items. Personal fields, the password row and the social list appear only
 * under certain conditions. Every tap is passed to the caller's callbacks and not handled here.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import authui.IconIds
import authui.ResourceIds
import avatar.AvatarImage
import effects.CollectNotices
import images.ImageIds
import kotlinx.coroutines.channels.ReceiveChannel
import lists.IconListItem
import notice.Notice
import notice.rememberNoticeManager
import placeholder.ErrorPlaceholder
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.presentation.item.SocialAccountListItem
import ru.evtatia.sdk.auth.passport.presentation.item.isLinked
import ru.evtatia.sdk.auth.ui.compose.FormSelectView
import ru.evtatia.sdk.auth.ui.compose.ListDivider
import theme.AppTheme
import titles.SectionTitle

/**
 * The caller owns the state, the notice channel and navigation; this composable only picks a
 * sub-view for the current state and passes the callbacks down unchanged.
 */
@Composable
fun PassportProfileScreen(
    state: PassportProfileState,
    notices: ReceiveChannel<Notice>,
    items: List<OauthServiceProvider>?,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit,
    onChangePassword: () -> Unit,
    onBack: () -> Unit,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit,
    onRetry: () -> Unit
) {
    // remember keeps the same SnackbarHostState across recompositions, and the SnackbarHost below
    // must read this same instance for handled notices to appear.
    val snackbarHostState = remember { SnackbarHostState() }
    // The handler object is not remembered, so a new one is built on each recomposition around the
    // notice manager tied to the shared host state.
    val messageHandler = ShowMessageHandler(rememberNoticeManager(snackbarHostState))

    // Обработка сообщений
    CollectNotices(notices) { notice -> messageHandler.handle(notice) }

    // systemBarsPadding keeps the bars and content clear of the system bars; the content lambda
    // discards the inner padding the Scaffold provides.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        backgroundColor = AppTheme.colors.background.main
    ) { _ ->
        when (state) {
            is EmptyState -> ProgressState()
            is ErrorState -> ErrorState(
                message = state.failure,
                onRetry = onRetry
            )
            is ContentState -> ContentState(
                state = state,
                items = items,
                onChangeEmail = onChangeEmail,
                onChangePhone = onChangePhone,
                onChangeName = onChangeName,
                onChangePassword = onChangePassword,
                onAccountClick = onAccountClick
            )
        }
    }
}

/**
 * The Box only fills the width and wraps its height, so Center alignment in practice only centres
 * the spinner horizontally; size, padding and stroke width come from the theme.
 */
@Composable
fun ProgressState() {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = AppTheme.sizes.progressHorizontalPadding)
                .size(AppTheme.sizes.progressSize),
            color = AppTheme.colors.accent.primary,
            strokeWidth = AppTheme.sizes.progressStrokeWidth
        )
    }
}

/**
 * The failure text becomes the placeholder title and the retry label comes from resources; onRetry
 * must make the caller reload the state, since nothing here changes it.
 */
@Composable
fun ErrorState(
    message: String,
    onRetry: () -> Unit
) {
    ErrorPlaceholder(
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(id = ImageIds.errorImage),
        title = message,
        subtitle = "",
        action = stringResource(id = ResourceIds.retry),
        onActionClick = onRetry
    )
}

/**
 * Builds the provider rows, filters them by items, then stacks avatar, personal info, security and
 * linked accounts in a scrolling column; the state parameter's type is the ContentState class, not
 * this function.
 */
@Composable
fun ContentState(
    state: ContentState,
    items: List<OauthServiceProvider>?,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit,
    onChangePassword: () -> Unit,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit
) {
    val account = state.account
    
    // Подготовка данных о социальных аккаунтах
    val socialAccounts = account.socialAccounts
    // Rows are added in a fixed order, SBER, VK, ESIA, and filtering keeps that order, so this
    // list sets the on-screen order.
    val accounts = mutableListOf<SocialAccountListItem>()

    // Each linked flag is computed once and drives both the row's stored flag and its action
    // label.
    val sberLinked = isLinked(socialAccounts, OauthServiceProvider.SBER)
    val vkLinked = isLinked(socialAccounts, OauthServiceProvider.VK)
    val esiaLinked = isLinked(socialAccounts, OauthServiceProvider.ESIA)
    
    // The tag shows the opposite action: a linked SBER account gets the unlink label, an unlinked
    // one the link label.
    accounts.add(SocialAccountListItem(
        oauthService = OauthServiceProvider.SBER,
        oauthServiceLinked = sberLinked,
        icon = IconIds.sber,
        title = ResourceIds.sberProvider,
        tag = if (sberLinked) {
            ResourceIds.unlinkAccount
        } else {
            ResourceIds.linkAccount
        }
    ))
    
    accounts.add(SocialAccountListItem(
        oauthService = OauthServiceProvider.VK,
        oauthServiceLinked = vkLinked,
        icon = IconIds.vk,
        title = ResourceIds.vkProvider,
        tag = if (vkLinked) {
            ResourceIds.unlinkAccount
        } else {
            ResourceIds.linkAccount
        }
    ))
    
    accounts.add(SocialAccountListItem(
        oauthService = OauthServiceProvider.ESIA,
        oauthServiceLinked = esiaLinked,
        icon = IconIds.esia,
        title = ResourceIds.esiaProvider,
        tag = if (esiaLinked) {
            ResourceIds.unlinkAccount
        } else {
            ResourceIds.linkAccount
        }
    ))
    
    // Фильтрация аккаунтов на основе запрошенных элементов
    val filteredAccounts = accounts.filter { accountItem ->
        items != null && items.contains(accountItem.oauthService)
    }
    
    // filteredAccounts is empty when items is null or names none of the three providers; items =
    // [VK, SBER] gives SBER then VK, following build order rather than items order.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            // Аватар пользователя
            AvatarBlock(account.avatar.url)

            // Блок с личной информацией
            PersonalInfoBlock(
                account = account,
                onChangeEmail = onChangeEmail,
                onChangePhone = onChangePhone,
                onChangeName = onChangeName
            )

            // Безопасность
            if (account.password.modifiable) {
                // When the password is not modifiable, the whole security section, title included,
                // is left out.
                SecurityBlock(
                    onChangePassword = onChangePassword
                )
            }

            // Связанные аккаунты
            if (filteredAccounts.isNotEmpty()) {
                // When no provider row survives the filter, the section title is left out along
                // with the list.
                SocialAccountList(
                    list = filteredAccounts,
                    onAccountClick = onAccountClick
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope so align(CenterHorizontally) is available inside the parent Column; size
 * comes before clip, so the circle has the theme's avatar size.
 */
@Composable
fun ColumnScope.AvatarBlock(avatarUrl: String?) {
    AvatarImage(
        avatarUrl,
        null,
        Modifier
            .align(Alignment.CenterHorizontally)
            .size(AppTheme.sizes.avatarSize)
            .clip(CircleShape)
    ) { }
}

/**
 * Each row shows when the field is modifiable or has a non-blank title; enabled follows
 * modifiable. Example: modifiable email with a null title shows the emailEmpty text, while a
 * non-modifiable email with a blank title is hidden. A blank non-null title on a modifiable field
 * is shown as it is, because the elvis fallback only replaces null.
 */
@Composable
fun PersonalInfoBlock(
    account: UserAccount,
    onChangeEmail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangeName: () -> Unit
) {
    // Kotlin's uppercase() does not depend on the device locale, so section titles uppercase the
    // same way on every device.
    SectionTitle(stringResource(id = ResourceIds.personalInfoTitle).uppercase())
    
    // Email
    if (account.email.modifiable || !account.email.title.isNullOrBlank()) {
        FormSelectView(
            title = stringResource(id = ResourceIds.emailTitle),
            value = account.email.title ?: stringResource(id = ResourceIds.emailEmpty),
            onClick = onChangeEmail,
            enabled = account.email.modifiable,
        )
    }
    
    // Phone
    if (account.phone.modifiable || !account.phone.title.isNullOrBlank()) {
        FormSelectView(
            title = stringResource(id = ResourceIds.phoneTitle),
            value = account.phone.title ?: stringResource(id = ResourceIds.phoneEmpty),
            onClick = onChangePhone,
            enabled = account.phone.modifiable,
        )
    }
    
    // Full Name
    if (account.displayName.modifiable || !account.displayName.title.isNullOrBlank()) {
        FormSelectView(
            title = stringResource(id = ResourceIds.nameTitle),
            value = account.displayName.title ?: stringResource(id = ResourceIds.nameEmpty),
            onClick = onChangeName,
            enabled = account.displayName.modifiable,
        )
    }
}

/**
 * The row's value is a fixed resource string, never the password itself; enabled is not passed, so
 * FormSelectView's default applies.
 */
@Composable
fun SecurityBlock(
    onChangePassword: () -> Unit
) {
    SectionTitle(stringResource(id = ResourceIds.securityTitle).uppercase())
    
    // Password
    FormSelectView(
        title = stringResource(id = ResourceIds.passwordTitle),
        value = stringResource(id = ResourceIds.passwordValue),
        onClick = onChangePassword
    )
}

/**
 * Each click passes the provider together with its current linked flag, so the caller decides
 * whether to link or unlink.
 */
@Composable
internal fun SocialAccountList(
    list: List<SocialAccountListItem>,
    onAccountClick: (OauthServiceProvider, Boolean) -> Unit
) {
    SectionTitle(stringResource(id = ResourceIds.socialAccountsTitle).uppercase())
    
    // Title, subtitle and icon are resource ids resolved here. With three rows, dividers follow
    // indices 0 and 1 only, and a single row gets none.
    list.forEachIndexed { index, accountItem ->
        IconListItem(
            title = stringResource(id = accountItem.title),
            subtitle = stringResource(id = accountItem.tag),
            icon = painterResource(id = accountItem.icon),
            onClick = { onAccountClick(accountItem.oauthService, accountItem.oauthServiceLinked) }
        )
        
        // Добавляем разделитель, кроме последнего элемента
        if (index < list.size - 1) {
            ListDivider(startPadding = 0.dp, endPadding = 0.dp)
        }
    }
}
