/*
 * Checks how PromoCodeValidator finds and judges codes, using a repository fed a fixed JSON list
 * and backed by shared preferences. Lookup is exact and case-sensitive, and an unknown code gives
 * null. An expiry date in the past gives EXPIRED. Once a code is saved as applied it reads as
 * ALREADY_USED, while other codes stay valid.
 */
package com.gartavio.womancalendar.data.promoCode

import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import promo4.AppliedPromoCode
import promo4.PromoCode
import promo4.PromoCodeStatus as ValidationResult

@RunWith(RobolectricTestRunner::class)
class PromoCodeValidatorTest {

    /**
     * The dates are relative to today, so the valid codes stay a year from expiry and OLD is
     * always one day past.
     */
    private val future = LocalDate.now().plusYears(1).toString()
    private val past = LocalDate.now().minusDays(1).toString()
    /**
     * The first argument supplies the raw JSON the repository parses. It holds one code for each
     * case the test needs: a full discount with a trial, a half discount, and an expired code.
     */
    private val repository = PromoCodeRepositoryImpl(
        {
            """[{"code":"FREE","discount_percent":100,"expires_at":"$future","trial_duration":7},
                {"code":"HALF","discount_percent":50,"expires_at":"$future","trial_duration":0},
                {"code":"OLD","discount_percent":30,"expires_at":"$past","trial_duration":0}]"""
        },
        PromoCodeJsonMapper(),
        SharedPreferencesStorage(RuntimeEnvironment.getApplication()),
        AppliedPromoCodeJsonMapper()
    )
    private val validator = PromoCodeValidator(repository)

    @Test
    fun enteredCodeIsFoundExactlyAndJudgedUnknownExpiredUsedOrValid() {
        val free = validator.findPromoCode("FREE")!!
        // A 100 percent discount is mapped to the PremiumDiscount100 subtype.
        assertEquals(PromoCode.PremiumDiscount100::class, free::class)
        assertNull(validator.findPromoCode("free"))

        assertNull(validator.findPromoCode("NOPE"))
        assertEquals(ValidationResult.EXPIRED, validator.validate(validator.findPromoCode("OLD")!!))
        assertEquals(ValidationResult.SUCCEED, validator.validate(free))

        // The applied code is stored through the repository's preferences storage, and later
        // validate calls see it.
        repository.saveAppliedPromoCode(AppliedPromoCode(free, LocalDateTime.now()))
        assertEquals(ValidationResult.ALREADY_USED, validator.validate(validator.findPromoCode("FREE")!!))
        // Only the applied code counts as used; HALF is still valid.
        assertEquals(ValidationResult.SUCCEED, validator.validate(validator.findPromoCode("HALF")!!))
    }
}
