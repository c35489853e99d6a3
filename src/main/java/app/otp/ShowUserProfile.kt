/*
 * Screen action requesting the user profile in the given mode.
 */
package app.otp

data class ShowUserProfile(val mode: UserProfileMode) : ScreenAction()
