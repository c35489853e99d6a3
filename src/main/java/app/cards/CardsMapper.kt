package app.cards

import app.dradario.Benefit
import app.profile.interactor.UpdateUserUseCase
import io.reactivex.Completable

/**
 * Writes the cards (the user's subscriptions, then the promo products, all of them benefits) into
 * the profile; the list replaces the stored subscriptions.
 */
class CardsMapper(private val saveProfileUseCase: UpdateUserUseCase) {

    fun map(cards: List<Any>): Completable {
        val params = UpdateUserUseCase.UpdateUserParams()
            .newBuilder()
            .setGoals(cards.map { it as Benefit })
            .build()
        // Deferred, so the profile is saved only when the Completable is subscribed to.
        return Completable.fromCallable { saveProfileUseCase.executeRaw(params) }
    }
}
