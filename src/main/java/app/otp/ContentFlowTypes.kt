package app.otp

/**
 * FlowStateCollector's screen, renderer and collector are the roles that ViewModelStateCollector
 * gives to HostFragment and HostFlowCollector: a pay SDK screen that collects its view model's
 * flow into itself while it is at least in the given lifecycle state.
 */
typealias ContentFragment = HostFragment

typealias ContentRenderer = HostFragment

typealias ContentFlowCollector = HostFlowCollector
