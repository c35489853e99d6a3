/*
 * Theme settings screen that builds a ThemeListView as its whole content, themed from the injected
 * default index. Tapping a theme stores the index and opens ThemePreviewActivity for a result. On
 * return the activity either recreates itself to pick up the new theme or tells its presenter the
 * preview closed.
 */
package com.gartavio.womancalendar.theme.settings.ui;

import android.content.Intent;
import android.os.Bundle;

import com.gartavio.womancalendar.R;
import base.BaseActivity;
import com.gartavio.womancalendar.theme.list.ui.ThemeListView;
import com.gartavio.womancalendar.theme.preview.ui.ThemePreviewActivity;
import com.gartavio.womancalendar.themes.settings.mvp.ThemeSettingsMvpView;
import com.gartavio.womancalendar.themes.settings.mvp.ThemeSettingsPresenter;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class ThemeSettingsActivity extends BaseActivity implements ThemeSettingsMvpView {

    private static final int REQUEST_THEME_PREVIEW = 0;

    @Inject
    int defaultTheme;

    @Inject
    ThemeSettingsPresenter presenter;

    private ThemeListView themeList;
    private int selectedTheme = defaultTheme;

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setElevation(0.0F);
        }
    }

    /**
     * setupGridList comes first because attaching the presenter can deliver commands that use the
     * adapter it creates; loadThemes runs only after the delegate is bound and the listener is
     * set.
     */
    private void setupThemeList() {
        themeList.setupGridList();
        themeList.bindPresenter(getMvpDelegate());
        themeList.setThemeChangeListener(themeIndex -> {
            selectedTheme = themeIndex;
            Intent intent = ThemePreviewActivity.createIntent(ThemeSettingsActivity.this, themeIndex);
            startActivityForResult(intent, REQUEST_THEME_PREVIEW);
        });
        themeList.loadThemes();
    }

    private int getThemeStyle(int theme) {
        switch (theme) {
            case 1:
                return R.style.WomanCalendarTheme_ThemeSettings_Dark;

            case 2:
                return R.style.WomanCalendarTheme_ThemeSettings_ParisLight;

            case 3:
                return R.style.WomanCalendarTheme_ThemeSettings_ParisDark;

            case 4:
                return R.style.WomanCalendarTheme_ThemeSettings_PastelPink;

            case 5:
                return R.style.WomanCalendarTheme_ThemeSettings_PastelBlue;

            case 6:
                return R.style.WomanCalendarTheme_ThemeSettings_Berry;

            case 7:
                return R.style.WomanCalendarTheme_ThemeSettings_Tropics;

            default:
                return R.style.WomanCalendarTheme_ThemeSettings_Light;
        }
    }

    /**
     * Enables or disables items through the adapter, then hides the list's loader container.
     */
    @Override
    public void onPremiumChanged(boolean isEnableView) {
        themeList.updatePremium(isEnableView);
        themeList.hideLoader();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Recreates only for an OK result whose chosen index differs from defaultTheme; a
        // cancelled preview, or choosing the default again, goes to the presenter instead.
        if (requestCode == REQUEST_THEME_PREVIEW) {
            // Recreate to apply a newly chosen theme
            if (resultCode == RESULT_OK && selectedTheme != defaultTheme) {
                recreate();
            } else {
                presenter.onThemePreviewClosed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);

        // Injection must come first because the style is picked from the injected defaultTheme,
        // and setTheme must precede super.onCreate to take effect.
        setTheme(getThemeStyle(defaultTheme));
        super.onCreate(savedInstanceState);

        // Created in code with this activity as its context, which satisfies the AppCompatActivity
        // cast in the list view's injection.
        themeList = new ThemeListView(this);
        setContentView(themeList);

        setupActionBar();
        setupThemeList();
    }

    ThemeSettingsPresenter getPresenter() {
        return presenter;
    }
}
