package mvi

import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent

/** Takes the events that the phone step's helpers send to its feature. */
fun interface EventSink {
    fun emit(event: PhoneEnterEvent)
}
