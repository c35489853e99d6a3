package ru.evtatia.sdk.auth.phone.select

/**
 * The phone selection step.
 */
interface PhoneSelect {

    /**
     * What PhoneSelectInteractor answers with.
     */
    sealed interface Action
}
