package app.ads3

/**
 * Hands out the factory of the ad banner component; DaggerAdComponent is the Dagger-style build of
 * [AdComponent].
 */
object AdComponentProvider {

    fun provide(): AdComponent.Factory = DaggerAdComponent.factory()
}
