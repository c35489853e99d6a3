/*
 * Wraps one SupportType as an immutable state compared by value.
 */
package support.mvi

import support.SupportType

data class NotAloneState(val supportType: SupportType)
