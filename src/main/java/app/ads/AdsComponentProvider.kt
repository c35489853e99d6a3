package app.ads

/**
 * Hands out the factory of the ads component; DaggerAdsComponent is made by the Dagger processor
 * from [AdsComponent].
 */
object AdsComponentProvider {

    fun getFactory(): AdsComponent.Factory = DaggerAdsComponent.factory()
}
