package app.onboarding.usecase

import app.common.KeyValueStore
import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime

/**
 * Stores when the "how did you hear about us" banner was shown, under the key that
 * CanShowHowDidYouHearAboutUsBanner reads: once a time is stored, that banner is not shown again.
 */
class MarkHowDidUHearAboutUsShownUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Any?, Unit>() {

    override fun execute(param: Any?) {
        keyValueStorage.setDateTime(KEY_SHOWN_AT, LocalDateTime.now())
    }

    companion object {
        private const val KEY_SHOWN_AT = "how_did_u_hear_about_us_shown_at"
    }
}
