package cycle.model

import im0.d0_2

/**
 * Stores the selected CycleType: setType writes it and typeFlow reads it.
 */
interface TypeStore {

  val typeFlow: d0_2<CycleType>

  fun setType(type: CycleType)
}
