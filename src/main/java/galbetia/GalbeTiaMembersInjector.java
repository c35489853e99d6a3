package galbetia;

import com.gartavio.womancalendar.onboarding.app.step.galbeTia.mvp.GalbeTiaPresenter;

import xg0.a_2;

public final class GalbeTiaMembersInjector implements a_2<GalbeTiaStep> {
    public static void injectPresenter(GalbeTiaStep instance, javax.inject.Provider<GalbeTiaPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
