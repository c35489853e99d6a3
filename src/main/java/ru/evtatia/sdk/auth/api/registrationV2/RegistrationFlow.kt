package ru.evtatia.sdk.auth.api.registrationV2

/**
 * A flow of registration.
 */
interface RegistrationFlow {

    /** A registration whose steps the SDK leads the user through, one process step after another. */
    interface AssistRegistrationFlow : RegistrationFlow
}
