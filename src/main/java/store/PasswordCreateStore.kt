/*
 * A RuntimeViewModel named "PasswordCreate". Its start builds a state holding offersAccepted, with
 * an input that shows that state. Its logic is a PasswordCreateBusinessLogic made from the view
 * model's showState, showEffect and source plus the interactor.
 */
package store

import events.EventSink
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateBusinessLogic
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateInteractor
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Runs the password creation step; [offersAccepted] is the offers consent given so far.
 */
class PasswordCreateStore(interactor: PasswordCreateInteractor, offersAccepted: Boolean) :
    RuntimeViewModel<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect>(
        "PasswordCreate",
        { Out(PasswordCreateState(offersAccepted = offersAccepted)) { input { showState(this.state) } } },
        { PasswordCreateBusinessLogic(showState, showEffect, source, interactor) },
    ),
    EventSink<PasswordCreateEvent> {

    // Events arriving through EventSink go straight to handleAction, so an event is handled
    // exactly as an action.
    override suspend fun handle(event: PasswordCreateEvent) = handleAction(event)
}
