package app.otp

/**
 * Hands each event of the redirect screen's view model to the activity while the owner is at
 * least minState, as ActivityLifecycleCollector does with its screen states.
 */
internal typealias RedirectEventCollector = ActivityLifecycleCollector
