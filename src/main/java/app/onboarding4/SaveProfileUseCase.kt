package app.onboarding4

import app.profile.interactor.UpdateUserUseCase

/**
 * The use case that saves the profile, under the name the onboarding code uses for it.
 */
typealias SaveProfileUseCase = UpdateUserUseCase
