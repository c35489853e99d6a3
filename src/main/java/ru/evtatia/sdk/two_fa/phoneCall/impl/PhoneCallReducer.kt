package ru.evtatia.sdk.two_fa.phoneCall.impl

/** The reducer steps are written against the same logic holder. */
internal typealias PhoneCallReducer = PhoneCallBusinessLogic
