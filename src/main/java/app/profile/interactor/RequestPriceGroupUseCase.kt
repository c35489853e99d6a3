/*
 * Fetches the user's pricing group once and stores it. When the stored flag is already true, the
 * Completable completes at once. Otherwise the profile's user id and birth year go to
 * PricingGroupProvider, and the result is saved onto the profile, sent as a user property event,
 * and the flag is set. The flag is written last, so if saving throws, the flag stays false and the
 * next call tries again. A failed provider call still yields the default group, which is saved and
 * flagged.
 */
package app.profile.interactor

import kotlinx.coroutines.rx2.rxSingle
import analytics.events.UserPropertiesEvent
import app.common.CompletableUseCase
import app.common.KeyValueStore
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.dradario.PricingGroup
import app.dradario.PricingGroupProvider

class RequestPriceGroupUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val saveProfileUseCase: UpdateUserUseCase,
    private val priceGroupService: PricingGroupProvider,
    private val keyValueStorage: KeyValueStore
) : CompletableUseCase<Any>() {
    override fun execute(params: Any?): io.reactivex.Completable {
        // The flag is read when execute runs, not on subscribe, so a Completable that was already
        // built still does the fetch.
        return if (keyValueStorage.getBoolean(KEY_IS_PRICE_GROUP_SET, false)) {
            io.reactivex.Completable.complete()
        } else {
            fetchPriceGroup().flatMapCompletable { priceGroup ->
                io.reactivex.Completable.fromAction {
                    val updateParams = UpdateUserUseCase.UpdateUserParams().newBuilder()
                        .setUnit(priceGroup)
                        .build()

                    saveProfileUseCase.executeRaw(updateParams)

                    val userPropertiesEvent = UserPropertiesEvent.builder()
                        .setPriceGroup(priceGroup.analyticsName)
                        .build()
                    trackEventUseCase.execute(userPropertiesEvent)
                    keyValueStorage.setBoolean(KEY_IS_PRICE_GROUP_SET, true)
                }
            }
        }
    }

    private fun fetchPriceGroup(): io.reactivex.Single<PricingGroup> {
        // A null profile makes fromCallable fail with NullPointerException, which the
        // default-group fallback does not catch.
        return io.reactivex.Single.fromCallable { getProfileUseCase.executeRaw(null) }
            .flatMap {
                val userId = it.userId
                val birthYear = it.birthYear
                requestPriceGroupCode(userId, birthYear)
            }
    }

    // Falls back to the default group when the request fails.
    private fun requestPriceGroupCode(userId: StoryId, birthYear: Int): io.reactivex.Single<PricingGroup> {
        return rxSingle {
            priceGroupService.fetchPricingGroup(
                userUuid = userId,
                yearOfBirth = birthYear
            )
        }.onErrorReturnItem(PricingGroup.defaultGroup)
    }

    companion object {
        private const val KEY_IS_PRICE_GROUP_SET = "is_price_group_set"
    }
}
