/*
 * Wraps a NorsaVanPhasePresenterFactory module so that the injector can obtain
 * NorsaVanPhaseItemPresenter through get(). The static providePresenter calls createPresenter and
 * rejects a null result; get() just forwards the held module to it.
 */
package app.story.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.story.view.cycle.items.phase.mvp.NorsaVanPhaseItemPresenter;

/**
 * Supplies NorsaVanPhaseItemPresenter from the held module. Every get() calls createPresenter
 * again, so no presenter is kept or shared here.
 */
public final class NorsaVanPhaseItemPresenterFactory implements Factory<NorsaVanPhaseItemPresenter> {

    /**
     * The only entry point, since the constructor is private.
     */
    public static NorsaVanPhaseItemPresenterFactory create(NorsaVanPhasePresenterFactory module) {
        return new NorsaVanPhaseItemPresenterFactory(module);
    }

    /**
     * Throws NullPointerException if createPresenter returns null.
     */
    public static NorsaVanPhaseItemPresenter providePresenter(NorsaVanPhasePresenterFactory instance) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter());
    }

    private final NorsaVanPhasePresenterFactory module;

    private NorsaVanPhaseItemPresenterFactory(NorsaVanPhasePresenterFactory module) {
        this.module = module;
    }

    @Override
    public NorsaVanPhaseItemPresenter get() {
        return providePresenter(module);
    }

}
