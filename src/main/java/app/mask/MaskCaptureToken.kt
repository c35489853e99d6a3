/*
 * Identifies a capture by its id, so tokens with equal ids are equal and hash alike.
 */
package app.mask

internal class MaskCaptureToken(
    private val id: Long,
) {
    override fun equals(other: Any?): Boolean = this === other || (other is MaskCaptureToken && id == other.id)

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "MaskCaptureToken(id=$id)"
}
