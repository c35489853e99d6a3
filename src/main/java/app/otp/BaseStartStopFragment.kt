/*
 * Sends StartEvent to the view model after super.onStart and StopEvent before super.onStop. Both
 * overrides are final, so subclasses cannot change this order.
 */
package app.otp

import androidx.viewbinding.ViewBinding

abstract class BaseStartStopFragment<VM : StartStopViewModel, B: ViewBinding> : BaseViewModelFragment<VM, B>() {
    final override fun onStart() {
        super.onStart()    
        viewModel.send(StartEvent)
    }
    
    final override fun onStop() {
        viewModel.send(StopEvent)
        super.onStop()
    }
}
