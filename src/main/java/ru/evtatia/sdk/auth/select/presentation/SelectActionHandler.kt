/*
 * Returns a suspend callback that reacts to each SelectEvent by its type. AccountsLoaded sets the
 * shared loading state, and Dismissed closes the router. The remaining routed events pass the
 * event's account, together with the SelectAccount route captured when the handler was built, to
 * the router: ServicesShown calls proceed, and the others call navigate.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.MutableState
import notice.ContentBlock
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.AccountSelected2
import ru.evtatia.sdk.auth.select.AccountsLoaded
import ru.evtatia.sdk.auth.select.BackRequested2
import ru.evtatia.sdk.auth.select.Dismissed
import ru.evtatia.sdk.auth.select.SelectEvent
import ru.evtatia.sdk.auth.select.ServiceRequested
import ru.evtatia.sdk.auth.select.ServiceSelected
import ru.evtatia.sdk.auth.select.ServicesShown
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.showMessage

/**
 * Возвращает обработчик событий экрана выбора аккаунта.
 */
internal fun selectActionHandler(
    scope: kotlinx.coroutines.channels.SendChannel<ContentBlock>,
    accountFormatter: ResourceMapper,
    router: AuthRouter,
    account: AuthRoute.SelectAccount,
    loading: MutableState<Boolean>,
): suspend (SelectEvent) -> Unit = { event ->
    when (event) {
        is AccountsLoaded -> {
            loading.value = true
        }

        is AccountSelected2 -> {
            // The mapper builds the message content from the selected account, and showMessage
            // receives it together with the notice channel.
            showMessage(scope, accountFormatter.map(event.account))
        }

        is ServiceRequested -> router.navigate(event.account, account)

        is ServiceSelected -> router.navigate(event.account, account)

        is ServicesShown -> router.proceed(event.account, account)

        is BackRequested2 -> router.navigate(event.account, account)

        is Dismissed -> router.close()
    }
}
