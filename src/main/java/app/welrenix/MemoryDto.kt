/*
 * A key-value entry parsed from JSON and tagged with a purpose.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemoryDto(
  @Expose @SerializedName("memory_key") val key: String,
  @Expose @SerializedName("memory_value") val value: Any,
  @Expose @SerializedName("purpose") val purpose: MemoryPurpose,
) {

  enum class MemoryPurpose {
    @SerializedName("context") @Expose
    CONTEXT,

    @SerializedName("sum_score") @Expose
    SUM_SCORE
  }
}
