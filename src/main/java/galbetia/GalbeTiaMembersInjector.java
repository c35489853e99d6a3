package galbetia;

import com.gartavio.womancalendar.onboarding.app.step.galbeTia.mvp.GalbeTiaPresenter;

import xg0.a_2;

public final class GalbeTiaMembersInjector implements a_2<GalbeTiaStep> {
    public static void injectPresenter(GalbeTiaStep instance, si0.a_2<GalbeTiaPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
