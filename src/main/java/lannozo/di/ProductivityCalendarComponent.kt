package lannozo.di

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

/**
 * Exposes the view model factory of the productivity calendar screen.
 */
interface ProductivityCalendarComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    /**
     * Builds the component on top of the app-wide dependencies.
     */
    interface Factory {
        fun create(dependencies: AppComponent): ProductivityCalendarComponent
    }
}
