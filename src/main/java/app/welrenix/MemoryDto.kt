package app.welrenix

import qf.a_2
import qf.c_2

/**
 * Value is typed Any, so readers must check its runtime type before use.
 */
data class MemoryDto(
  @a_2 @c_2("memory_key") val key: String,
  @a_2 @c_2("memory_value") val value: Any,
  @a_2 @c_2("purpose") val purpose: MemoryPurpose,
) {

  enum class MemoryPurpose {
    @c_2("context") @a_2
    CONTEXT,

    @c_2("sum_score") @a_2
    SUM_SCORE
  }
}
