package app.dailytasks

import androidx.lifecycle.o1_2
import app.di4.AppComponent
import onboarding7.AppTheme

interface DailyTasksViewModelComponent {

    fun getViewModelKey(): o1_2.c_2

    /**
     * Exposes this component's AppTheme to its consumers.
     */
    fun getDailyTasksDependencies(): AppTheme

    interface DailyTasksViewModelComponentBuilder {
        fun create(appComponent: AppComponent): DailyTasksViewModelComponent
    }
}
