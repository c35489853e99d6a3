/*
 * Builds an EditModePresenter. create stores the module and nine providers; get resolves them in
 * field order and hands the values to provideEditModePresenter, which forwards them to
 * module.provideEditModePresenter and rejects a null result. Sibling factories in this package
 * produce several of these input types: ChangeCyclesUseCase, GetCycleLengthUpdateUseCase,
 * WidgetUpdater, VirtualSlotO and the two question-symptom use cases. Its TrackEventUseCase comes
 * from the analytics package, not from app.content2 as in CalendarUseCaseFactory.
 */
package app.di.calendar;

import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter;

import analytics.TrackEventUseCase;

import banners.slots.VirtualSlotO;

import app.cycle4.ChangeCyclesUseCase;

import app.cycle4.GetCycleLengthUpdateUseCase;

import app.onboarding4.GetProfileUseCase;

import app.tags.question.CanShowQuestionSymptomsAfterEditPeriodUseCase;

import app.tags.question.SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase;

import restriction.AddRestrictionActionUseCase;

import app.widget.WidgetUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditModePresenterFactory implements Factory<EditModePresenter> {
    private final EditModeModule module;
    /**
     * Field names do not describe their types: trackerProvider yields AddRestrictionActionUseCase,
     * stateProvider the cycle-length update use case, eventsProvider ChangeCyclesUseCase,
     * mapperProvider WidgetUpdater, userProvider TrackEventUseCase, syncProvider
     * GetProfileUseCase, resolverProvider VirtualSlotO, validatorProvider the can-show use case
     * and loggerProvider the save-shown use case.
     */
    private final Provider<AddRestrictionActionUseCase> trackerProvider;
    private final Provider<GetCycleLengthUpdateUseCase> stateProvider;
    private final Provider<ChangeCyclesUseCase> eventsProvider;
    private final Provider<WidgetUpdater> mapperProvider;
    private final Provider<TrackEventUseCase> userProvider;
    private final Provider<GetProfileUseCase> syncProvider;
    private final Provider<VirtualSlotO> resolverProvider;
    private final Provider<CanShowQuestionSymptomsAfterEditPeriodUseCase> validatorProvider;
    private final Provider<SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase> loggerProvider;

    /**
     * Private and does nothing but store references; no provider is called until get.
     */
    private EditModePresenterFactory(EditModeModule module, Provider<AddRestrictionActionUseCase> trackerProvider, Provider<GetCycleLengthUpdateUseCase> stateProvider, Provider<ChangeCyclesUseCase> eventsProvider, Provider<WidgetUpdater> mapperProvider, Provider<TrackEventUseCase> userProvider, Provider<GetProfileUseCase> syncProvider, Provider<VirtualSlotO> resolverProvider, Provider<CanShowQuestionSymptomsAfterEditPeriodUseCase> validatorProvider, Provider<SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase> loggerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.stateProvider = stateProvider;
        this.eventsProvider = eventsProvider;
        this.mapperProvider = mapperProvider;
        this.userProvider = userProvider;
        this.syncProvider = syncProvider;
        this.resolverProvider = resolverProvider;
        this.validatorProvider = validatorProvider;
        this.loggerProvider = loggerProvider;
    }

    public static EditModePresenterFactory create(EditModeModule module, Provider<AddRestrictionActionUseCase> trackerProvider, Provider<GetCycleLengthUpdateUseCase> stateProvider, Provider<ChangeCyclesUseCase> eventsProvider, Provider<WidgetUpdater> mapperProvider, Provider<TrackEventUseCase> userProvider, Provider<GetProfileUseCase> syncProvider, Provider<VirtualSlotO> resolverProvider, Provider<CanShowQuestionSymptomsAfterEditPeriodUseCase> validatorProvider, Provider<SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase> loggerProvider) {
        return new EditModePresenterFactory(module, trackerProvider, stateProvider, eventsProvider, mapperProvider, userProvider, syncProvider, resolverProvider, validatorProvider, loggerProvider);
    }

    /**
     * The argument order must stay the same as module.provideEditModePresenter's. A null from the
     * module is turned into a NullPointerException by checkNotNullFromProvides.
     */
    public static EditModePresenter provideEditModePresenter(EditModeModule module, AddRestrictionActionUseCase tracker, GetCycleLengthUpdateUseCase state, ChangeCyclesUseCase events, WidgetUpdater mapper, TrackEventUseCase user, GetProfileUseCase sync, VirtualSlotO resolver, CanShowQuestionSymptomsAfterEditPeriodUseCase validator, SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase logger) {
        return Preconditions.checkNotNullFromProvides(module.provideEditModePresenter(tracker, state, events, mapper, user, sync, resolver, validator, logger));
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in field order, from
     * the restriction action to the save-shown use case, on every call.
     */
    @Override
    public EditModePresenter get() {
        return provideEditModePresenter(module, trackerProvider.get(), stateProvider.get(), eventsProvider.get(), mapperProvider.get(), userProvider.get(), syncProvider.get(), resolverProvider.get(), validatorProvider.get(), loggerProvider.get());
    }
}
