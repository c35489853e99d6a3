package briravik

import app.onboarding3.ProfileField

/**
 * The co-registration profile fields to ask, in order. Every field until a screen is given its own
 * list, as in the registration step's BriraVikPresenter.
 */
class ProfileFieldsConfig private constructor() {

    val fields: List<ProfileField> = ProfileField.entries

    companion object {
        private val instance = ProfileFieldsConfig()

        @JvmStatic
        fun getInstance(): ProfileFieldsConfig = instance
    }
}
