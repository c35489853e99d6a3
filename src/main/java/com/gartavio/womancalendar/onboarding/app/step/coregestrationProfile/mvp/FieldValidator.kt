/*
 * Classifies a field value as INITIAL, INVALID or VALID. The presenter counts only VALID as ready.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp

interface FieldValidator {
    fun validate(value: Any?): ValidationResult
    enum class ValidationResult {
        INITIAL,
        INVALID,
        VALID
    }
}
