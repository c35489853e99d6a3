/*
 * Full-screen preview of one calendar theme, opened with a theme index from createIntent. The
 * index picks a preview style before the window is built. The activity then hosts a preview
 * fragment, shows the theme name and passes the index to its presenter. The presenter answers
 * through the MvpView methods with an unlock, restore or apply button, a preloader or an error.
 * Applying ends with RESULT_OK, which ThemeSettingsActivity reads when deciding whether to
 * recreate.
 */
package com.gartavio.womancalendar.theme.preview.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.databinding.ThemePreviewBinding;
import com.gartavio.womancalendar.domain.billing.RestorePurchase;
import com.gartavio.womancalendar.domain.billing.ThemeProduct;
import com.gartavio.womancalendar.fragments.preview.ThemePreviewFragment;
import com.gartavio.womancalendar.themes.preview.mvp.ThemePreviewMvpView;
import com.gartavio.womancalendar.themes.preview.mvp.ThemePreviewPresenter;
import com.gartavio.womancalendar.utils.ThemeNames;
import com.gartavio.womancalendar.utils.ThemeUtils;

import javax.inject.Inject;

import base.BaseActivity;
import dagger.android.AndroidInjection;

public class ThemePreviewActivity extends BaseActivity implements ThemePreviewMvpView {

    private static final String EXTRA_THEME = "theme";

    @Inject
    ThemePreviewPresenter presenter;

    private ThemePreviewBinding binding;
    /**
     * Zero is the fallback when the intent has no extra, and getThemeStyle maps it to the Light
     * style.
     */
    private int themeIndex = 0;

    /**
     * A null intent returns before setTheme, leaving the activity's own theme in place. Example:
     * an extra of 3 applies the ParisDark preview style, while no extra keeps 0 and applies Light.
     */
    private void readThemeFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        themeIndex = intent.getIntExtra(EXTRA_THEME, themeIndex);
        setTheme(getThemeStyle(themeIndex));
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.setNavigationIcon(null);
        binding.btnClose.setOnClickListener(view -> finish());
        // The label comes from the same index that chose the style.
        binding.tvThemeName.setText(ThemeNames.getName(themeIndex));
    }

    /**
     * Writes the index under the same key that readThemeFromIntent reads.
     */
    public static Intent createIntent(Context context, int theme) {
        Intent intent = new Intent(context, ThemePreviewActivity.class);
        intent.putExtra(EXTRA_THEME, theme);

        return intent;
    }

    /**
     * Both values are resolved from theme attributes, so they follow the style applied in
     * readThemeFromIntent. The text colour attribute is the same in both modes; only the
     * background drawable switches between the purchase and apply resources.
     */
    private void updateButtonStyle(boolean isPrimary) {
        int buttonTextColor = ThemeUtils.getAttrResId(this, R.attr.applyThemeButtonTextColor);
        binding.btnAction.setTextColor(
                ContextCompat.getColor(this, buttonTextColor)
        );

        int buttonColorAttrId;
        if (isPrimary) {
            buttonColorAttrId = R.attr.purchaseThemeButtonRes;
        } else {
            buttonColorAttrId = R.attr.applyThemeButtonRes;
        }
        int themeButtonRes = ThemeUtils.getAttrResId(this, buttonColorAttrId);
        binding.btnAction.setBackground(
                ContextCompat.getDrawable(this, themeButtonRes)
        );
    }

    /**
     * Keeps the loader container visible either way. Showing hides the action button, while hiding
     * only fades the progress bar out over 150 ms and leaves the button as it was.
     */
    private void setPreloaderVisibility(boolean show) {
        binding.loaderContainer.setVisibility(View.VISIBLE);

        if (show) {
            binding.btnAction.setVisibility(View.GONE);
        }
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.progressBar.animate().alpha(show ? 1 : 0).setDuration(150).start();
    }


    /**
     * Indexes 1 to 7 have their own preview styles; 0, negative values and anything above 7 fall
     * back to Light. ThemeSettingsActivity.getThemeStyle uses the same numbering.
     */
    private int getThemeStyle(int theme) {
        switch (theme) {
            case 1:
                return R.style.WomanCalendarTheme_ThemePreview_Dark;

            case 2:
                return R.style.WomanCalendarTheme_ThemePreview_ParisLight;

            case 3:
                return R.style.WomanCalendarTheme_ThemePreview_ParisDark;

            case 4:
                return R.style.WomanCalendarTheme_ThemePreview_PastelPink;

            case 5:
                return R.style.WomanCalendarTheme_ThemePreview_PastelBlue;

            case 6:
                return R.style.WomanCalendarTheme_ThemePreview_Berry;
                
            case 7:
                return R.style.WomanCalendarTheme_ThemePreview_Tropics;

            default:
                return R.style.WomanCalendarTheme_ThemePreview_Light;
        }
    }

    private void setupFragment() {
        // The null check skips adding when the fragment manager has already restored a fragment
        // after recreation; without it a second copy would be stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flContainer, ThemePreviewFragment.newInstance());
            transaction.commit();
        }

        // Apply the top system window inset as the root view's top margin
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = insets.getSystemWindowInsetTop();

            // Consuming the insets stops them from being applied again further down the view tree.
            return insets.consumeSystemWindowInsets();
        });
    }


    @Override
    public void showPreLoader() {
        setPreloaderVisibility(true);
    }

    @Override
    public void showUnlockTheme(ThemeProduct product) {
        binding.btnAction.setText(
                getString(R.string.theme_preview_unlock, product.price)
        );

        binding.btnAction.setOnClickListener(view -> presenter.onPurchaseRequested(product));
        binding.btnAction.setVisibility(View.VISIBLE);
        updateButtonStyle(true);
    }

    @Override
    public void showRestoreTheme(RestorePurchase restorePurchase) {
        binding.btnAction.setText(
                R.string.theme_preview_restore
        );

        binding.btnAction.setOnClickListener(view -> presenter.onRestoreRequested(restorePurchase));
        binding.btnAction.setVisibility(View.VISIBLE);
        updateButtonStyle(true);
    }

    @Override
    public void hidePreLoader() {
        setPreloaderVisibility(false);
    }

    @Override
    public void showError() {
        showPreLoader();

        Toast.makeText(this, R.string.theme_preview_error_default, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK is the only result that lets ThemeSettingsActivity consider recreating itself.
        setResult(RESULT_OK);
        finish();
    }    

    @Override
    public void showApplyButton() {
        // Once the theme can be applied, the purchase hint and badge are hidden and the button
        // switches to the non-primary style.
        binding.purchaseHint.setVisibility(View.GONE);
        binding.purchaseBadge.setVisibility(View.GONE);
        binding.btnAction.setText(R.string.theme_preview_apply_theme);
        binding.btnAction.setOnClickListener(view -> presenter.onApplyThemeRequested());
        binding.btnAction.setVisibility(View.VISIBLE);
        updateButtonStyle(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Injection comes first so that presenter exists. The theme is set
        // before super.onCreate and setContentView so the inflated views use the preview style.
        // initTheme runs last, once the binding and the fragment exist.
        AndroidInjection.inject(this);

        readThemeFromIntent();
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.ac_theme_preview);
        setupFragment();
        setupToolbar();
        presenter.initTheme(themeIndex);
    }

    ThemePreviewPresenter getPresenter() {
        return presenter;
    }
}
