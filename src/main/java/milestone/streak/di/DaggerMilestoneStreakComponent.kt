package milestone.streak.di

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.milestone3.MilestoneStreakViewModel
import app.viewmodel4.ViewModelFactory
import viewmodel.trackevent.TrackEventComponent
import viewmodel.trackevent.TrackEventViewModelFactories

/**
 * Builds the streak screen's component on top of the app-wide component: one view model factory
 * that knows only MilestoneStreakViewModel.
 */
object DaggerMilestoneStreakComponent {

    fun factory(): TrackEventComponent.Factory = Factory

    private object Factory : TrackEventComponent.Factory {
        override fun create(appComponent: AppComponent): TrackEventComponent = ComponentImpl(appComponent)
    }

    private class ComponentImpl(private val appComponent: AppComponent) : TrackEventComponent {

        // Made on first use and kept, like a scoped binding.
        private val factory: ViewModelProvider.Factory by lazy {
            ViewModelFactory(
                mapOf(
                    MilestoneStreakViewModel::class.java to
                        TrackEventViewModelFactories.createViewModelFactory(appComponent.getTrackEventUseCase())
                )
            )
        }

        override fun getViewModelFactory(): ViewModelProvider.Factory = factory
    }
}
