package viewmodel

import ru.evtatia.sdk.auth.finishing.failure.FailureAction
import ru.evtatia.sdk.auth.finishing.failure.FailureEffect
import ru.evtatia.sdk.auth.finishing.failure.FailureType
import ru.evtatia.sdk.march.RuntimeViewModel

/** The view model of the sign-in's failure screen. */
typealias FailureViewModel = RuntimeViewModel<FailureType, FailureAction, FailureEffect>
