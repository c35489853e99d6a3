/*
 * Fetches and stores the user's price group at most once, guarded by the "is_price_group_set"
 * flag. When the flag is false, it requests a group using the profile's uuid and yearOfBirth. It
 * then saves the matching PricingGroup to the profile, tracks the group value as a user property
 * and sets the flag. The flag is written last, so a failure while saving or tracking leaves it
 * false and the next run retries.
 */
package app.onboarding4

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.dradario.PricingGroup
import app.profile.interactor.UpdateUserUseCase
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import onboarding7.PriceGroup
import onboarding7.PriceGroupService
import storage.CompletableUseCase
import storage.Storage
import app.common.StoryId

class RequestPriceGroupAction(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val priceGroupService: PriceGroupService,
    private val keyValueStorage: Storage,
) : CompletableUseCase<Any>() {

    override fun doExecute(param: Any?): Completable {
        // The flag is read when doExecute is called, not when the returned Completable is
        // subscribed.
        val isPriceGroupSet = keyValueStorage.getBoolean("is_price_group_set", false)
        return if (isPriceGroupSet) Completable.complete() else {
            loadPriceGroup().flatMapCompletable { priceGroup ->
                Completable.fromAction {
                    // PricingGroup.valueOf throws for a PriceGroup name with no PricingGroup
                    // counterpart, which makes the Completable fail before the flag is set.
                    val profile = UpdateUserUseCase.UpdateUserParams().newBuilder()
                        .setUnit(PricingGroup.valueOf(priceGroup.name))
                        .build()
                    saveProfileUseCase.executeRaw(profile)

                    val traitBuilder = UserPropertiesEvent.builder().withPriceGroup(priceGroup.value)

                    trackEventUseCase.track(traitBuilder.build())

                    keyValueStorage.putBoolean2("is_price_group_set", true)
                }
            }
        }
    }

    private fun loadPriceGroup(): Single<PriceGroup> {
        // If getProfileUseCase returns null, fromCallable emits a NullPointerException error and
        // no price group request is made.
        return Single.fromCallable { getProfileUseCase.execute(null) }
            .flatMap {
                requestPriceGroup(it.uuid, it.yearOfBirth)
            }
    }

    private fun requestPriceGroup(storyId: StoryId, index: Int): Single<PriceGroup> {
        // Any error from fetchPriceGroup is replaced by PriceGroup.getDefault(), so the service
        // call itself never fails this Single.
        return rxSingle {
            priceGroupService.fetchPriceGroup(storyId, index)
        }.onErrorReturnItem(PriceGroup.getDefault())
    }
}
