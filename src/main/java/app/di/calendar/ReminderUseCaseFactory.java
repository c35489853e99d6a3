/*
 * Supplies ClearMenstrualFlowTagsUseCase from a TagRepository and a FindDayOfCycleUseCase: get
 * resolves both providers, repository first, and provideReminderUseCase passes them to
 * module.provideClearMenstrualFlowTagsUseCase. CalendarUseCaseFactory takes this type as its last
 * input.
 */
package app.di.calendar;

import app.cycle4.FindDayOfCycleUseCase;

import app.analytics2.TagRepository;

import app.library.ClearMenstrualFlowTagsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReminderUseCaseFactory implements Factory<ClearMenstrualFlowTagsUseCase> {
    private final EditModeModule module;
    private final Provider<TagRepository> repositoryProvider;
    private final Provider<FindDayOfCycleUseCase> useCaseProvider;

    private ReminderUseCaseFactory(EditModeModule module, Provider<TagRepository> repositoryProvider, Provider<FindDayOfCycleUseCase> useCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Stores both providers without calling them; nothing is resolved until get.
     */
    public static ReminderUseCaseFactory create(EditModeModule module, Provider<TagRepository> repositoryProvider, Provider<FindDayOfCycleUseCase> useCaseProvider) {
        return new ReminderUseCaseFactory(module, repositoryProvider, useCaseProvider);
    }

    /**
     * Static and stateless; checkNotNullFromProvides throws NullPointerException if the module
     * returns null, so callers never see null.
     */
    public static ClearMenstrualFlowTagsUseCase provideReminderUseCase(EditModeModule module, TagRepository repository, FindDayOfCycleUseCase useCase) {
        return Preconditions.checkNotNullFromProvides(module.provideClearMenstrualFlowTagsUseCase(repository, useCase));
    }

    @Override
    public ClearMenstrualFlowTagsUseCase get() {
        return provideReminderUseCase(module, repositoryProvider.get(), useCaseProvider.get());
    }
}
