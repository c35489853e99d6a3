package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount

/**
 * State of passport profile screen with the loaded account.
 *
 * @param account [UserAccount] to show.
 */
data class ContentState(val account: UserAccount) : PassportProfileState {
    /**
     * Prints the short name "Content". The account is printed through its own toString.
     */
    override fun toString(): String = "Content(account=$account)"
}
