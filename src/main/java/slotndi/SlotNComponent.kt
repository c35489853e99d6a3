package slotndi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.slots.slotN.ui.SlotNContainerView
import dagger.Component
import javax.inject.Scope

/**
 * Slot N's graph, built on the application's component.
 */
@SlotNComponent.SlotNScope
@Component(dependencies = [AppComponent::class], modules = [SlotNModule::class])
interface SlotNComponent {

    /**
     * The component's own scope: Dagger lets it depend on the app's singleton component only
     * under a scope of its own.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SlotNScope

    fun inject(view: SlotNContainerView)
}
