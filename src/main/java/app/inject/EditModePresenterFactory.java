/*
 * Builds the EditModePresenter for Dagger from seven dependencies. Several of them are results of
 * sibling factories. WidgetUpdater comes from ApplicationServiceFactory,
 * GetCycleLengthUpdateUseCase from ManagerFactory, ChangeCyclesUseCase from InteractorFactory and
 * VirtualSlotO from ControllerFactory. create stores the providers. Each get() resolves all seven
 * in argument order and asks the module for a presenter. This factory holds no instance of its
 * own, so repeated calls reach the module every time.
 */
package app.inject;

import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.cycle4.ChangeCyclesUseCase;
import app.cycle4.GetCycleLengthUpdateUseCase;
import app.profile.interactor.GetUserUseCase;
import restriction.AddRestrictionActionUseCase;
import app.widget.WidgetUpdater;
import banners.slots.VirtualSlotO;

public final class EditModePresenterFactory implements Factory<EditModePresenter> {
    private final EditModeModule module;

    /**
     * Each Provider field supplies the type in its declaration. Match fields to provideInstance
     * parameters by type, since the field names do not describe what they carry.
     */
    private final Provider<AddRestrictionActionUseCase> sourceProvider;

    private final Provider<GetCycleLengthUpdateUseCase> dataProvider;

    private final Provider<ChangeCyclesUseCase> storageProvider;

    private final Provider<WidgetUpdater> preferencesProvider;

    private final Provider<TrackEventUseCase> reminderProvider;

    private final Provider<GetUserUseCase> trackerProvider;

    private final Provider<VirtualSlotO> analyticsProvider;

    /**
     * The seven types are all distinct. If the positional order in create, get and provideInstance
     * drifts out of line, the code stops compiling instead of wiring the wrong value.
     */
    private EditModePresenterFactory(EditModeModule module,
                                     Provider<AddRestrictionActionUseCase> sourceProvider,
                                     Provider<GetCycleLengthUpdateUseCase> dataProvider,
                                     Provider<ChangeCyclesUseCase> storageProvider,
                                     Provider<WidgetUpdater> preferencesProvider,
                                     Provider<TrackEventUseCase> reminderProvider,
                                     Provider<GetUserUseCase> trackerProvider,
                                     Provider<VirtualSlotO> analyticsProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
        this.reminderProvider = reminderProvider;
        this.trackerProvider = trackerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static EditModePresenterFactory create(EditModeModule module,
                                                  Provider<AddRestrictionActionUseCase> sourceProvider,
                                                  Provider<GetCycleLengthUpdateUseCase> dataProvider,
                                                  Provider<ChangeCyclesUseCase> storageProvider,
                                                  Provider<WidgetUpdater> preferencesProvider,
                                                  Provider<TrackEventUseCase> reminderProvider,
                                                  Provider<GetUserUseCase> trackerProvider,
                                                  Provider<VirtualSlotO> analyticsProvider) {
        return new EditModePresenterFactory(module, sourceProvider, dataProvider, storageProvider, preferencesProvider, reminderProvider, trackerProvider, analyticsProvider);
    }

    /**
     * This static form skips the providers, so it can build a presenter from values already in
     * hand. It still applies the same null check on the module's result.
     */
    public static EditModePresenter provideInstance(EditModeModule module,
                                                    AddRestrictionActionUseCase addRestrictionSetterUseCase,
                                                    GetCycleLengthUpdateUseCase getCycleLengthUpdateUseCase,
                                                    ChangeCyclesUseCase changeCyclesUseCase,
                                                    WidgetUpdater widgetUpdateManager,
                                                    TrackEventUseCase trackEventUseCase,
                                                    GetUserUseCase getUserUseCase,
                                                    VirtualSlotO virtualSlot) {
        // checkNotNullFromProvides throws on a null presenter, so the failure shows up at
        // injection rather than at first use.
        return Preconditions.checkNotNullFromProvides(module.provideEditModePresenter(addRestrictionSetterUseCase, getCycleLengthUpdateUseCase, changeCyclesUseCase, widgetUpdateManager, trackEventUseCase, getUserUseCase, virtualSlot));
    }

    @Override
    public EditModePresenter get() {
        // A provider that builds lazily does its work here, in the listed order, once for each
        // presenter requested.
        return provideInstance(module, sourceProvider.get(), dataProvider.get(), storageProvider.get(), preferencesProvider.get(), reminderProvider.get(), trackerProvider.get(), analyticsProvider.get());
    }
}
