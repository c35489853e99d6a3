package ru.evtatia.sdk.auth.api.registrationV2.api.method

import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiRegistrationProcess

/** The answer to starting a registration: its [process] and the [tmxSessionId]. */
class RegistrationInitResponse(val process: ApiRegistrationProcess, val tmxSessionId: String)

/** The answer to setting the phone: the next step of the [process]. */
class RegistrationPhoneSetResponse(val process: ApiRegistrationProcess)

/** The answer to confirming the phone: the next step of the [process]. */
class RegistrationPhoneConfirmResponse(val process: ApiRegistrationProcess)

/** The answer to setting the email: the next step of the [process]. */
class RegistrationEmailSetResponse(val process: ApiRegistrationProcess)

/** The answer to confirming the email: the next step of the [process]. */
class RegistrationEmailConfirmResponse(val process: ApiRegistrationProcess)

/** The answer to setting the password: the next step of the [process]. */
class RegistrationPasswordSetResponse(val process: ApiRegistrationProcess)

/** The answer to acquiring the authorization: the next step of the [process]. */
class RegistrationAuthorizationAcquireResponse(val process: ApiRegistrationProcess)
