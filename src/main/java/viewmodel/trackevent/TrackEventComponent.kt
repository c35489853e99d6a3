/*
 * Component contract that hands out a ViewModel factory and is built from an AppComponent through
 * its Factory.
 */
package viewmodel.trackevent

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface TrackEventComponent {

    fun getViewModelFactory(): ViewModelProvider.Factory

    interface Factory {
        fun create(
            appComponent: AppComponent
        ): TrackEventComponent
    }
}
