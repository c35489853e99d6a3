/*
 * Builds a fresh subcomponent around each activity instance it is given and fills that activity's
 * injected members.
 */
package app.di2;

import com.gartavio.womancalendar.milestone.achievement.ui.MilestoneAchievementActivity;

/**
 * Dagger injector for MilestoneAchievementActivity.
 */
@dagger.Subcomponent
public interface MilestoneAchievementActivitySubcomponent extends dagger.android.AndroidInjector<MilestoneAchievementActivity> {
    /**
     * No modules are listed, so every binding the activity asks for comes from the parent
     * component.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MilestoneAchievementActivity> {
    }
}
