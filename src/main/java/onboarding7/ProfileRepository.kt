package onboarding7

/**
 * Where the user's profile is kept. get gives null until a profile has been stored; getProfile
 * expects one to be there.
 */
interface ProfileRepository {
    fun get(): Profile?
    fun getProfile(): Profile
    fun clear()
}
