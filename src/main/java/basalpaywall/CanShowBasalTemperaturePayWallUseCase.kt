package basalpaywall

/**
 * Whether adding a basal temperature goes through the paywall: the use case the basal card uses (true unless the profile is premium).
 */
typealias CanShowBasalTemperaturePayWallUseCase = dh.CanShowBasalTemperaturePayWallUseCase
