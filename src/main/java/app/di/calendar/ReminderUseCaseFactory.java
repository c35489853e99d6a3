package app.di.calendar;

import app.cycle4.FindDayOfCycleUseCase;

import app.analytics2.TagRepository;

import app.library.ClearMenstrualFlowTagsUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces ClearMenstrualFlowTagsUseCase, which CalendarUseCaseFactory consumes. It needs a
 * TagRepository and a FindDayOfCycleUseCase.
 */
public final class ReminderUseCaseFactory implements d_2<ClearMenstrualFlowTagsUseCase> {
    private final EditModeModule module;
    private final j_2<TagRepository> repositoryProvider;
    private final j_2<FindDayOfCycleUseCase> useCaseProvider;

    private ReminderUseCaseFactory(EditModeModule module, j_2<TagRepository> repositoryProvider, j_2<FindDayOfCycleUseCase> useCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ReminderUseCaseFactory create(EditModeModule module, j_2<TagRepository> repositoryProvider, j_2<FindDayOfCycleUseCase> useCaseProvider) {
        return new ReminderUseCaseFactory(module, repositoryProvider, useCaseProvider);
    }

    public static ClearMenstrualFlowTagsUseCase provideReminderUseCase(EditModeModule module, TagRepository repository, FindDayOfCycleUseCase useCase) {
        // The repository comes first and the day-of-cycle lookup second, matching the module
        // method's parameter order.
        return i_2.f(module.provideClearMenstrualFlowTagsUseCase(repository, useCase));
    }

    @Override
    public ClearMenstrualFlowTagsUseCase get() {
        return provideReminderUseCase(module, repositoryProvider.get(), useCaseProvider.get());
    }
}
