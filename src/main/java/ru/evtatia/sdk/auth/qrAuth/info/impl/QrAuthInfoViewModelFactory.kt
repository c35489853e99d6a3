package ru.evtatia.sdk.auth.qrAuth.info.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.info.Loading
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoState
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoViewModel
import mvi.Out
import mvi.input

internal class QrAuthInfoViewModelFactory(
    private val interactor: QrAuthInfoInteractor,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a QrAuthInfoViewModel is returned whatever modelClass is asked for, so
     * this factory should only serve QrAuthInfo screens.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        QrAuthInfoViewModel(
            FEATURE_NAME,
            // Starts in the loading state
            { Out<QrAuthInfoState, QrAuthInfo.Action>(Loading()) { input { showState(this.state) } } },
            {
                QrAuthInfoBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor,
                )
            }
        ) as T

    companion object {
        /**
         * Name passed to RuntimeViewModel for this feature.
         */
        private const val FEATURE_NAME = "QrAuthInfo"
    }
}
