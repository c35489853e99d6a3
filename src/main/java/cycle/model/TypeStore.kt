/*
 * Contract exposing CycleType values as a SharedFlow, with a setter for the type.
 */
package cycle.model

import kotlinx.coroutines.flow.SharedFlow

interface TypeStore {

  val typeFlow: SharedFlow<CycleType>

  fun setType(type: CycleType)
}
