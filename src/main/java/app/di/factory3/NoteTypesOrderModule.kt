/*
 * Wires the note-type ordering screen for Dagger by building its use cases and handing them to
 * NoteTypesOrderPresenter. Most use cases share the injected KeyValueStore, and
 * GetOrderedNoteTypesUseCase is the hub: it is built from the store and the recommended order, and
 * the unordered, toggle and is-recommended use cases are each built on top of it. Saving the order
 * also takes an AddRestrictionActionUseCase. Dagger matches each provider by its return type, not
 * its method name, so the presenter provider simply receives one instance of every type produced
 * here.
 */
package app.di.factory3

import app.common.KeyValueStore
import analytics.TrackEventUseCase
import app.domain.notetypes.GetOrderedNoteTypesUseCase
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase
import app.domain.notetypes.GetUnorderedNoteTypesUseCase
import app.domain.notetypes.IsFirstTimeRecommendedUseCase
import app.domain.notetypes.IsNoteTypesRecommendedUseCase
import app.domain.notetypes.MarkFirstTimeRecommendedSeenUseCase
import app.domain.notetypes.SaveOrderedNoteTypesUseCase
import app.domain.notetypes.SetNoteTypesRecommendedOnUseCase
import app.domain.notetypes.ToggleOrderedNoteTypeUseCase
import restriction.AddRestrictionActionUseCase
import com.gartavio.womancalendar.settings.note.mvp.NoteTypesOrderPresenter
import dagger.Module
import dagger.Provides

/**
 * No provider carries a scope annotation, so Dagger calls a provider again for every injection
 * point, and two consumers of GetOrderedNoteTypesUseCase each get their own instance.
 */
@Module
class NoteTypesOrderModule {

    /**
     * Builds the ordered list from storage and falls back on the recommended order; the
     * recommended-order use case comes from the provider below.
     */
    @Provides
    fun provideGetOrderedNoteTypesUseCase(
        keyValueStorage: KeyValueStore,
        getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase
    ): GetOrderedNoteTypesUseCase {
        return GetOrderedNoteTypesUseCase(keyValueStorage, getRecommendedOrderNoteTypesUseCase)
    }

    /**
     * Takes no dependencies, so the recommended order cannot depend on stored state.
     */
    @Provides
    fun provideGetRecommendedOrderNoteTypesUseCase(): GetRecommendedOrderNoteTypesUseCase {
        return GetRecommendedOrderNoteTypesUseCase()
    }

    /**
     * Returns GetUnorderedNoteTypesUseCase and depends only on the ordered use case, so the set it
     * returns is derived from the ordered list.
     */
    @Provides
    fun provideGetHiddenNoteTypesUseCase(
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
    ): GetUnorderedNoteTypesUseCase {
        return GetUnorderedNoteTypesUseCase(getOrderedNoteTypesUseCase)
    }

    /**
     * Toggling needs both the store it writes to and the current ordered list it changes.
     */
    @Provides
    fun provideChangeNoteTypeStateUseCase(
        keyValueStorage: KeyValueStore,
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
    ): ToggleOrderedNoteTypeUseCase {
        return ToggleOrderedNoteTypeUseCase(keyValueStorage, getOrderedNoteTypesUseCase)
    }

    /**
     * Persisting a new order also goes through AddRestrictionActionUseCase.
     */
    @Provides
    fun provideChangeNoteTypesOrderUseCase(
        keyValueStorage: KeyValueStore,
        addRestrictionActionUseCase: AddRestrictionActionUseCase
    ): SaveOrderedNoteTypesUseCase {
        return SaveOrderedNoteTypesUseCase(keyValueStorage, addRestrictionActionUseCase)
    }

    /**
     * Compares what is stored with the recommended order, so it needs the store together with both
     * order use cases.
     */
    @Provides
    fun provideIsRecommendedOrderUseCase(
        keyValueStorage: KeyValueStore,
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase,
        getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase
    ): IsNoteTypesRecommendedUseCase {
        return IsNoteTypesRecommendedUseCase(
            keyValueStorage, getOrderedNoteTypesUseCase, getRecommendedOrderNoteTypesUseCase
        )
    }

    @Provides
    fun provideSetRecommendedOrderUseCase(
        keyValueStorage: KeyValueStore
    ): SetNoteTypesRecommendedOnUseCase {
        return SetNoteTypesRecommendedOnUseCase(keyValueStorage)
    }

    @Provides
    fun provideMarkBackToRecommendedUseCase(
        keyValueStorage: KeyValueStore
    ): MarkFirstTimeRecommendedSeenUseCase {
        return MarkFirstTimeRecommendedSeenUseCase(keyValueStorage)
    }

    @Provides
    fun provideIsFirstTimeBackToRecommendedUseCase(
        keyValueStorage: KeyValueStore
    ): IsFirstTimeRecommendedUseCase {
        return IsFirstTimeRecommendedUseCase(keyValueStorage)
    }

    /**
     * Dagger resolves all nine arguments from the providers in this module, except
     * TrackEventUseCase, which must be bound by another module in the same component.
     */
    @Provides
    fun provideNoteTypesOrderPresenter(
        trackEventUseCase: TrackEventUseCase,
        isRecommendedOrderUseCase: IsNoteTypesRecommendedUseCase,
        setRecommendedOrderUseCase: SetNoteTypesRecommendedOnUseCase,
        getHiddenNoteTypesUseCase: GetUnorderedNoteTypesUseCase,
        changeNoteTypeStateUseCase: ToggleOrderedNoteTypeUseCase,
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase,
        changeNoteTypesOrderUseCase: SaveOrderedNoteTypesUseCase,
        markBackToRecommendedUseCase: MarkFirstTimeRecommendedSeenUseCase,
        isFirstTimeBackToRecommendedUseCase: IsFirstTimeRecommendedUseCase
    ): NoteTypesOrderPresenter {
        return NoteTypesOrderPresenter(
            trackEventUseCase,
            isRecommendedOrderUseCase,
            setRecommendedOrderUseCase,
            getHiddenNoteTypesUseCase,
            changeNoteTypeStateUseCase,
            getOrderedNoteTypesUseCase,
            changeNoteTypesOrderUseCase,
            markBackToRecommendedUseCase,
            isFirstTimeBackToRecommendedUseCase
        )
    }
}
