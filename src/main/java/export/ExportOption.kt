/*
 * Enumerates four export choices; declaration order fixes each ordinal.
 */
package export

enum class ExportOption {
    TRANSFER,
    DRAW,
    SYMPTOMS,
    COPYING_NOTES
}
