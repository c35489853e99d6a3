package app.otp

/**
 * ObserveLifecycleCoroutine's owner and block are the roles that ViewModelStateCollector gives to
 * HostFragment and HostFlowCollector: the flow is collected into the observer while the owner's
 * lifecycle is at least in the given state.
 */
typealias ObservedViewModel = HostFragment

typealias ObserveBlock = HostFlowCollector
