/*
 * Runs the account-selection screen's step logic. Each call first reports an analytics event when
 * analytics is present, chosen by the action type and its process type. It then routes the action
 * by type to a handler. Handlers leave the AccountListSection state unchanged and either emit an
 * effect through showEffect or ask the interactor for a follow-up action. They then register
 * source as the next input.
 */
package ru.evtatia.sdk.auth.select.impl

import mvi.input
import mvi.output
import mvi.Out
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccount
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccountTapOnAccountFromList
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordChoiceAccount
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordChoiceAccountTapOnAccountFromList
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccount
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccountTapOnAccountFromList
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccountTapOnCreateNewAccount
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.select.AccountListSection
import ru.evtatia.sdk.auth.select.AccountSelected
import ru.evtatia.sdk.auth.select.AccountSelected2
import ru.evtatia.sdk.auth.select.AccountTappedAction
import ru.evtatia.sdk.auth.select.AccountsLoaded
import ru.evtatia.sdk.auth.select.BackRequested
import ru.evtatia.sdk.auth.select.BackRequested2
import ru.evtatia.sdk.auth.select.CloseAction
import ru.evtatia.sdk.auth.select.CreateNewAccountAction
import ru.evtatia.sdk.auth.select.Dismissed
import ru.evtatia.sdk.auth.select.ProcessTypeChosenAction
import ru.evtatia.sdk.auth.select.ProcessTypeSelected
import ru.evtatia.sdk.auth.select.RequestServiceAction
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectEvent as SelectAccountEffect
import ru.evtatia.sdk.auth.select.SelectServicesAction
import ru.evtatia.sdk.auth.select.ServiceRequested
import ru.evtatia.sdk.auth.select.ServiceSelected
import ru.evtatia.sdk.auth.select.ServicesShown
import ru.evtatia.sdk.auth.select.ShowAccountAction

/**
 * Serves as the screen's step function: from the current state and an action it builds an Out
 * holding the next state and the inputs to run. When analytics is null, no events are reported at
 * all.
 */
internal class SelectAccountProcessor(
    showState: suspend (AccountListSection) -> SelectAccountAction,
    private val showEffect: suspend (SelectAccountEffect) -> Unit,
    private val source: suspend () -> SelectAccountAction,
    private val interactor: SelectAccountInteractor,
    private val analytics: PartnerApiService?
) : (AccountListSection, SelectAccountAction) -> Out<AccountListSection, SelectAccountAction> {

    /**
     * Reporting comes before reducing, so an event is sent even for an action that reduce then
     * only skips.
     */
    override fun invoke(state: AccountListSection, action: SelectAccountAction): Out<AccountListSection, SelectAccountAction> {
        analytics?.let {
            when (state) {
                is AccountListSection -> {
                    when (action) {
                        is ProcessTypeSelected -> {
                            // LOGIN, REGISTRATION or ENROLLMENT, and PASSWORD_RECOVERY map to the
                            // three choice-screen events; any other process type sends nothing.
                            // reduce has no branch naming ProcessTypeSelected, so such an action
                            // ends in the skip path unless it is also one of the listed types.
                            when (action.processType) {
                                ProcessType.LOGIN -> analytics.reporter.onNewEvent(LoginChoiceAccount)
                                ProcessType.REGISTRATION, ProcessType.ENROLLMENT -> analytics.reporter.onNewEvent(
                                    RegistrationChoiceAccount
                                )

                                ProcessType.PASSWORD_RECOVERY -> analytics.reporter.onNewEvent(
                                    RecoveryPasswordChoiceAccount
                                )

                                else -> {}
                            }
                        }

                        is AccountSelected -> {
                            // The create-new-account tap is reported only for REGISTRATION and
                            // ENROLLMENT; for other process types nothing is sent, yet reduce
                            // still routes the action to onCreateNewAccount.
                            when (action.processType) {
                                ProcessType.REGISTRATION, ProcessType.ENROLLMENT -> analytics.reporter.onNewEvent(
                                    RegistrationChoiceAccountTapOnCreateNewAccount
                                )

                                else -> {}
                            }
                        }

                        is AccountTappedAction -> {
                            // A tap on a listed account reports the tap event of its process type,
                            // for example PASSWORD_RECOVERY sends
                            // RecoveryPasswordChoiceAccountTapOnAccountFromList; this happens even
                            // when the deadline check in onAccountTapped then closes the
                            // selection.
                            when (action.processType) {
                                ProcessType.LOGIN -> analytics.reporter.onNewEvent(
                                    LoginChoiceAccountTapOnAccountFromList
                                )

                                ProcessType.REGISTRATION, ProcessType.ENROLLMENT -> analytics.reporter.onNewEvent(
                                    RegistrationChoiceAccountTapOnAccountFromList
                                )

                                ProcessType.PASSWORD_RECOVERY -> analytics.reporter.onNewEvent(
                                    RecoveryPasswordChoiceAccountTapOnAccountFromList
                                )

                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        // state is always AccountListSection, so this when has a single branch and always
        // delegates to reduce.
        return when (state) {
            is AccountListSection -> {
                reduce(state, action)
            }
        }
    }

    /**
     * Checks action types in the order written, so an action matching more than one type takes the
     * first branch. As routed, CloseAction emits AccountsLoaded through onInit, and
     * CreateNewAccountAction emits BackRequested2 through onClose.
     */
    private fun reduce(state: AccountListSection, action: SelectAccountAction): Out<AccountListSection, SelectAccountAction> {
        return if (action is AccountSelected) {
            onCreateNewAccount(state, action)
        } else if (action is CloseAction) {
            onInit(state)
        } else if (action is AccountTappedAction) {
            onAccountTapped(state, action)
        } else if (action is BackRequested) {
            onShowState(state)
        } else if (action is ShowAccountAction) {
            onAccountSelected(state, action)
        } else if (action is SelectServicesAction) {
            onSelectAccount(state, action)
        } else if (action is ProcessTypeChosenAction) {
            onProcessTypeChosen(state, action)
        } else if (action is CreateNewAccountAction) {
            onClose(state, action)
        } else if (action is RequestServiceAction) {
            onCreateNewAccountTap(state, action)
        } else {
            // Actions matching none of the types above keep the state and hand control back to
            // source through Out.skip.
            Out.skip(state, source)
        }
    }

    /**
     * Reached through CloseAction, including the one onAccountTapped returns for an expired
     * deadline.
     */
    private fun onInit(state: AccountListSection): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        output {
            showEffect(AccountsLoaded)
        }
        // Ending with input(source), as every handler does, keeps the screen pulling its next
        // action from source after the step.
        input(source)
    }

    private fun onCreateNewAccount(
        state: AccountListSection,
        action: SelectAccountAction
    ): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        // Whatever action createNewAccount returns becomes the next input; the interactor cast
        // requires an AccountSelectionInteractor and throws at run time for any other
        // implementation.
        input {
            (interactor as AccountSelectionInteractor).createNewAccount(action as AccountSelected)
        }
        input(source)
    }

    private fun onShowState(
        state: AccountListSection
    ): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        output {
            // BackRequested ends in the Dismissed effect with no interactor call.
            showEffect(Dismissed)
        }
        input(source)
    }

    private fun onAccountTapped(
        state: AccountListSection,
        action: SelectAccountAction
    ): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        input {
            val action = action as AccountTappedAction
            val interactor = interactor as AccountSelectionInteractor
            // deadline may be null, and only a non-null deadline can close the selection.
            val deadline = action.deadline
            // An account whose deadline has already passed closes the selection
            if (deadline != null && deadline.isBefore(interactor.clock.now())) {
                // A deadline equal to the clock's now is not before it, so it still goes to
                // selectAccount; the returned CloseAction comes back through reduce to onInit.
                CloseAction
            } else {
                // The action selectAccount returns for this process type, account id and client id
                // becomes the next input.
                interactor.selectAccount(
                    processType = action.processType,
                    accountId = action.accountId,
                    clientId = action.clientId
                )
            }
        }
        input(source)
    }

    private fun onAccountSelected(
        state: AccountListSection,
        action: SelectAccountAction
    ): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        output {
            // The cast matches the ShowAccountAction type that reduce checked before calling this
            // handler.
            showEffect(ServiceSelected((action as ShowAccountAction).service))
        }
        input(source)
    }

    private fun onSelectAccount(
        state: AccountListSection,
        action: SelectAccountAction
    ): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        output {
            // Only the account carried by SelectServicesAction is passed on, inside ServicesShown.
            showEffect(ServicesShown((action as SelectServicesAction).account))
        }
        input(source)
    }

    private fun onProcessTypeChosen(
        state: AccountListSection,
        action: SelectAccountAction
    ): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        output {
            // The chosen process type is forwarded inside the AccountSelected2 effect; nothing is
            // reported or selected here.
            showEffect(
                AccountSelected2(
                    (action as ProcessTypeChosenAction).processType
                )
            )
        }
        input(source)
    }

    private fun onClose(
        state: AccountListSection,
        action: SelectAccountAction
    ): Out<AccountListSection, SelectAccountAction> = Out(
        state
    ) {
        output {
            // No account is created here and the interactor is not called; only the action's
            // account is passed on in BackRequested2.
            showEffect(
                BackRequested2(
                    (action as CreateNewAccountAction).account
                )
            )
        }
        input(source)
    }

    private fun onCreateNewAccountTap(
        state: AccountListSection,
        action: SelectAccountAction
    ): Out<AccountListSection, SelectAccountAction> {
        return Out(
            state
        ) {
            output {
                // The block body around Out behaves like the expression-bodied handlers above.
                showEffect(
                    ServiceRequested((action as RequestServiceAction).service)
                )
            }
            input(source)
        }
    }
}
