/*
 * Checks a field value against a regular expression built from the input mask, and treats empty or
 * default input as INITIAL.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp

class MaskedFieldValidator(
    private val defaultValue: String?,
    inputMask: String
) : FieldValidator {

    /**
     * An empty mask, or one that fails to compile, leaves mask null. Then every non-empty string
     * that differs from the default is VALID.
     */
    private val mask: Regex? = try {
        if (inputMask.isNotEmpty()) {
            Regex(inputMask)
        } else {
            null
        }
    } catch (ex: Throwable) {
        ex.printStackTrace()
        null
    }

    override fun validate(value: Any?): FieldValidator.ValidationResult {
        val stringValue = value as? String
        // Non-String values become null and count as INITIAL. With mask "[0-9]+", "12" is VALID
        // and "1a" is INVALID, because matches requires the whole string to match.
        return if (stringValue.isNullOrEmpty() || stringValue == defaultValue) {
            FieldValidator.ValidationResult.INITIAL
        } else {
            var isVal = true
            mask?.let {
                isVal = try {
                    mask.matches(stringValue)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    false
                }
            }
            if (isVal) {
                FieldValidator.ValidationResult.VALID
            } else {
                FieldValidator.ValidationResult.INVALID
            }
        }
    }
}
