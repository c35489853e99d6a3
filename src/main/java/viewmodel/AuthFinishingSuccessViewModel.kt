package viewmodel

import ru.evtatia.sdk.auth.finishing.success.AcquireEvent
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessEffect
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessState
import ru.evtatia.sdk.march.RuntimeViewModel

/** The view model of the sign-in's finishing step. */
typealias AuthFinishingSuccessViewModel = RuntimeViewModel<AuthFinishingSuccessState, AcquireEvent, AuthFinishingSuccessEffect>
