package app.otp

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.FlowCollector

/**
 * A screen that takes the values of a flow while its lifecycle allows (RepeatOnLifecycleCollector).
 */
internal interface CollectingScreen : LifecycleOwner, FlowCollector<Any?>
