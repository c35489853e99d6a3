package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.ProcessType

/** The password step runs in a process of [processType] (PasswordEnterProcessTypeSender). */
data class PasswordEnterProcessTypeEvent(val processType: ProcessType)
