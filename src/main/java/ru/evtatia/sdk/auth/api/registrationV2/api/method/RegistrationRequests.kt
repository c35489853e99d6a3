package ru.evtatia.sdk.auth.api.registrationV2.api.method

/** Sets the phone [phoneNumber] of region [phoneRegion] on the registration process. */
class RegistrationPhoneSetRequest(val phoneNumber: String, val phoneRegion: String)

/** Sets the [email] on the registration process. */
class RegistrationEmailSetRequest(val email: String)

/** Sets the [password] of the account being registered. */
class RegistrationPasswordSetRequest(val password: String)
