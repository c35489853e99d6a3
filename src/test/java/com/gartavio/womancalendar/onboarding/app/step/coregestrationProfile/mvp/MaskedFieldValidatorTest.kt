/*
 * Checks MaskedFieldValidator, which rates a profile field value as INITIAL, VALID or INVALID from
 * a prefilled value and a regular-expression mask.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp

import com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp.FieldValidator.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class MaskedFieldValidatorTest {

    @Test
    fun profileFieldIsInitialUntilChangedThenMustMatchTheWholeMask() {
        // The first argument is the prefilled value and the second is the mask. Null, an empty
        // string, "+7" itself and a non-string all stay INITIAL. Any other string must match the
        // whole mask: "+7" with 10 digits is VALID, with 11 digits it is INVALID, and a number
        // without the "+7" prefix is INVALID too.
        val validator = MaskedFieldValidator("+7", "\\+7[0-9]{10}")

        assertEquals(ValidationResult.INITIAL, validator.validate(null))
        assertEquals(ValidationResult.INITIAL, validator.validate(""))
        assertEquals(ValidationResult.INITIAL, validator.validate("+7"))
        assertEquals(ValidationResult.INITIAL, validator.validate(42))
        assertEquals(ValidationResult.VALID, validator.validate("+79991234567"))
        assertEquals(ValidationResult.INVALID, validator.validate("+799912345678"))
        assertEquals(ValidationResult.INVALID, validator.validate("89991234567"))
    }

    @Test
    fun emptyOrBrokenMaskAcceptsAnyEnteredValue() {
        // A mask that is empty or does not compile as a pattern rejects nothing.
        assertEquals(ValidationResult.VALID, MaskedFieldValidator(null, "").validate("anything"))
        assertEquals(ValidationResult.VALID, MaskedFieldValidator(null, "[0-9").validate("anything"))
    }
}
