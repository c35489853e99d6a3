package app.otp

import androidx.fragment.app.Fragment

/**
 * A pay SDK screen that shows its view model's state; ViewModelStateCollector hands it each state
 * while it is at least in the given lifecycle state.
 */
abstract class HostFragment : Fragment() {

    abstract fun render(state: Any?)
}
