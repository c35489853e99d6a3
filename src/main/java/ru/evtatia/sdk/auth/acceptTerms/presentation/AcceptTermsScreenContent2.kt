package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager
import x0.f4_2

/**
 * Binds paddingValues and screenState once so a callback taking f4_2 can render NoticeHost.
 */
class AcceptTermsScreenContent2(
    private val paddingValues: f4_2,
    private val screenState: NoticeManager
) {

    // The host is shown with the value captured at construction; the argument is ignored.
    @Composable
    fun invoke(it: f4_2) {
        NoticeHost(paddingValues, screenState)
    }
}
