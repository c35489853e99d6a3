package app.inject;

import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackEventUseCase;
import app.cycle4.ChangeCyclesUseCase;
import app.cycle4.GetCycleLengthUpdateUseCase;
import app.profile.interactor.GetUserUseCase;
import restriction.AddRestrictionActionUseCase;
import app.widget.WidgetUpdater;
import banners.slots.VirtualSlotO;

/**
 * Builds the EditModePresenter from seven dependencies. The type parameter of each field tells
 * what it supplies; the field name does not.
 */
public final class EditModePresenterFactory implements d_2<EditModePresenter> {
    private final EditModeModule module;

    private final j_2<AddRestrictionActionUseCase> sourceProvider;

    private final j_2<GetCycleLengthUpdateUseCase> dataProvider;

    private final j_2<ChangeCyclesUseCase> storageProvider;

    private final j_2<WidgetUpdater> preferencesProvider;

    private final j_2<TrackEventUseCase> reminderProvider;

    private final j_2<GetUserUseCase> trackerProvider;

    private final j_2<VirtualSlotO> analyticsProvider;

    /**
     * Private, so instances come only from create.
     */
    private EditModePresenterFactory(EditModeModule module,
                                     j_2<AddRestrictionActionUseCase> sourceProvider,
                                     j_2<GetCycleLengthUpdateUseCase> dataProvider,
                                     j_2<ChangeCyclesUseCase> storageProvider,
                                     j_2<WidgetUpdater> preferencesProvider,
                                     j_2<TrackEventUseCase> reminderProvider,
                                     j_2<GetUserUseCase> trackerProvider,
                                     j_2<VirtualSlotO> analyticsProvider) {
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
                                                  j_2<AddRestrictionActionUseCase> sourceProvider,
                                                  j_2<GetCycleLengthUpdateUseCase> dataProvider,
                                                  j_2<ChangeCyclesUseCase> storageProvider,
                                                  j_2<WidgetUpdater> preferencesProvider,
                                                  j_2<TrackEventUseCase> reminderProvider,
                                                  j_2<GetUserUseCase> trackerProvider,
                                                  j_2<VirtualSlotO> analyticsProvider) {
        return new EditModePresenterFactory(module, sourceProvider, dataProvider, storageProvider, preferencesProvider, reminderProvider, trackerProvider, analyticsProvider);
    }

    /**
     * Static, so the presenter can be built from instances a caller already holds. Arguments reach
     * provideEditModePresenter unchanged and in the order received.
     */
    public static EditModePresenter provideInstance(EditModeModule module,
                                                    AddRestrictionActionUseCase addRestrictionSetterUseCase,
                                                    GetCycleLengthUpdateUseCase getCycleLengthUpdateUseCase,
                                                    ChangeCyclesUseCase changeCyclesUseCase,
                                                    WidgetUpdater widgetUpdateManager,
                                                    TrackEventUseCase trackEventUseCase,
                                                    GetUserUseCase getUserUseCase,
                                                    VirtualSlotO virtualSlot) {
        // ChangeCyclesUseCase, GetCycleLengthUpdateUseCase, WidgetUpdater and VirtualSlotO are the
        // types that InteractorFactory, ManagerFactory, ApplicationServiceFactory and
        // ControllerFactory produce.
        return i_2.f(module.provideEditModePresenter(addRestrictionSetterUseCase, getCycleLengthUpdateUseCase, changeCyclesUseCase, widgetUpdateManager, trackEventUseCase, getUserUseCase, virtualSlot));
    }

    @Override
    public EditModePresenter get() {
        // Nothing is cached here. Every call fetches all seven dependencies again and asks the
        // module again.
        return provideInstance(module, sourceProvider.get(), dataProvider.get(), storageProvider.get(), preferencesProvider.get(), reminderProvider.get(), trackerProvider.get(), analyticsProvider.get());
    }
}
