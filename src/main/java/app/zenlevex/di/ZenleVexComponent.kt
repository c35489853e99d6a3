/*
 * Contract for a per-activity component: its factory combines the app-wide AppComponent with a
 * ComponentActivity and returns a component that exposes a view model factory.
 */
package app.zenlevex.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

public interface ZenleVexComponent {

    public fun viewModelFactory(): ViewModelProvider.Factory

    public interface Factory {

        public fun create(
            appComponent: AppComponent,
            componentActivity: ComponentActivity,
        ): ZenleVexComponent
    }
}
