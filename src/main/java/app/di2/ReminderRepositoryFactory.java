/*
 * Supplies a FindDayOfCycleUseCase by passing a FindCycleUseCase and a GetCycleInfoUseCase to
 * CycleUseCaseModule.provideGetCycleInfoUseCase. create stores the module and both providers; get
 * resolves them and routes through the static provideReminderRepository, which null-checks the
 * result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.FindCycleUseCase;
import app.cycle4.FindDayOfCycleUseCase;
import app.cycle4.GetCycleInfoUseCase;

public final class ReminderRepositoryFactory implements Factory<FindDayOfCycleUseCase> {
    private final CycleUseCaseModule module;
    /**
     * First module argument: the FindCycleUseCase.
     */
    private final Provider<FindCycleUseCase> settingsProvider;
    /**
     * Second module argument: the GetCycleInfoUseCase, the same type PaywallFactory produces.
     */
    private final Provider<GetCycleInfoUseCase> reminderProvider;

    private ReminderRepositoryFactory(CycleUseCaseModule module, Provider<FindCycleUseCase> settingsProvider, Provider<GetCycleInfoUseCase> reminderProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.reminderProvider = reminderProvider;
    }

    public static ReminderRepositoryFactory create(CycleUseCaseModule module, Provider<FindCycleUseCase> settingsProvider, Provider<GetCycleInfoUseCase> reminderProvider) {
        return new ReminderRepositoryFactory(module, settingsProvider, reminderProvider);
    }

    /**
     * Static so it can be called without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FindDayOfCycleUseCase provideReminderRepository(CycleUseCaseModule module, FindCycleUseCase findCycleUseCase, GetCycleInfoUseCase getCycleInfoUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideGetCycleInfoUseCase(findCycleUseCase, getCycleInfoUseCase));
    }

    @Override
    public FindDayOfCycleUseCase get() {
        // Resolves FindCycleUseCase before GetCycleInfoUseCase each time, then calls the module;
        // nothing is cached.
        return provideReminderRepository(module, settingsProvider.get(), reminderProvider.get());
    }
}
