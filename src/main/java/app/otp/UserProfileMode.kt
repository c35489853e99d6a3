package app.otp

/**
 * How the pay SDK shows the user's profile, carried by the ShowUserProfile action.
 */
interface UserProfileMode
