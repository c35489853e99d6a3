package weightpaywall

/**
 * True when adding a weight must go through the paywall: the profile is not premium, as
 * dh.CanShowBasalTemperaturePayWallUseCase decides for basal temperature. A missing profile counts as not
 * premium.
 */
typealias CanShowWeightPayWallUseCase = dh.CanShowBasalTemperaturePayWallUseCase
