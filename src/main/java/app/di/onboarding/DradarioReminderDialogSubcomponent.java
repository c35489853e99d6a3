package app.di.onboarding;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderDialog;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding contraception reminder sheet; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface DradarioReminderDialogSubcomponent extends AndroidInjector<DradarioReminderDialog> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DradarioReminderDialog> {}
}
