package renledex

import java.io.Serializable

/**
 * Конфиг для списка ко-регистраций
 */
data class BriravikEntity(

    val id: String,
    val analytics: Map<String, Any>,
    val canSkip: Boolean

) : Serializable
