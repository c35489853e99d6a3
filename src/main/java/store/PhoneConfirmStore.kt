package store

import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmBusinessLogic
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmInput
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmInteractor
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Runs the phone confirmation step of a login through [interactor].
 */
class PhoneConfirmStore(interactor: PhoneConfirmInteractor) :
    RuntimeViewModel<PhoneConfirmInput, PhoneConfirmAction, PhoneConfirmState>(
        "PhoneConfirm",
        { Out(PhoneConfirmInput("", false)) { input { showState(this.state) } } },
        { PhoneConfirmBusinessLogic(showState, showEffect, source, interactor) },
    )
