package app.otp

/**
 * A pay SDK screen that watches the network (NetworkLossCallback); requireViewModel gives its view
 * model, which takes the loss of the network as an event.
 */
interface NetworkStateFragment {

    fun requireViewModel(): NetworkStateViewModel
}

/**
 * The view model of a NetworkStateFragment: takes the events of its view.
 */
interface NetworkStateViewModel {

    fun onEvent(event: ViewEvent)
}

/**
 * The device lost its network (NetworkLossCallback.onLost).
 */
object NetworkLost : ViewEvent
