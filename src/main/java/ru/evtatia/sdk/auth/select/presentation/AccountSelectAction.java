/*
 * Binds one account to a no-argument click callback. Invoking it passes only that account's uid,
 * not the Account object, to the selection handler.
 */
package ru.evtatia.sdk.auth.select.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.api.model.Account;

// Lambda extracted from SelectAccountScreen.
public final class AccountSelectAction implements Function0 {

    public final Function1 onAccountSelected;
    public final Account account;

    public AccountSelectAction(Function1 function1, Account account) {
        this.onAccountSelected = function1;
        this.account = account;
    }

    @Override
    public Object invoke() {
        // The account is read when the callback is invoked, not when it is created.
        this.onAccountSelected.invoke(this.account.getUid());
        return Unit.INSTANCE;
    }
}
