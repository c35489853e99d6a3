/*
 * Settings screen that shows the state the presenter supplies and passes user actions back to it.
 * onCreate injects dependencies, picks the light or dark theme, registers the paywall and
 * cycle-settings result launchers, inflates the layout, and wires click listeners and the
 * horizontal toggle list. Taps on fixed rows open other screens or URLs directly. Toggles, option
 * taps, premium, debug-data and clear-data actions go to the presenter, which calls back through
 * the SettingsView methods. Back and the Up button never finish the screen themselves; finishing
 * happens only when the presenter calls close().
 */
package com.gartavio.womancalendar.settings.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import ads.AdInitializer;
import com.gartavio.womancalendar.adapter.settings.SettingsAdapter;
import base.BaseActivity;
import app.config.AppInfo;
import com.gartavio.womancalendar.domain.restriction.RestrictionType;
import onboarding7.ThemeProvider;
import com.gartavio.womancalendar.databinding.SettingsActivityBinding;
import app.ui.SpacingItemDecoration;
import com.gartavio.womancalendar.onboarding.standalone.ui.StandaloneStepActivity;
import com.gartavio.womancalendar.paywall.ui.PayWallActivity;
import com.gartavio.womancalendar.reminder.list.ui.ReminderListActivity;
import com.gartavio.womancalendar.settings.auth.ui.AuthSettingsActivity;
import com.gartavio.womancalendar.settings.cycle.ui.CycleSettingsActivity;
import com.gartavio.womancalendar.settings.mvp.SettingsItem;
import com.gartavio.womancalendar.settings.mvp.SettingsPresenter;
import com.gartavio.womancalendar.settings.mvp.SettingsView;
import com.gartavio.womancalendar.settings.note.ui.NoteTypesOrderActivity;
import goal.GoalEditSource;
import hm.OnBoardingScreen;
import com.gartavio.womancalendar.settings.profile.ui.ProfileSettingsActivity;
import app.ui.helpers.ThemeAttributes;
import com.gartavio.womancalendar.util.ContextHelper;
import utils.DimensionUtils;
import com.gartavio.womancalendar.util.RestrictionDialogs;

import java.text.NumberFormat;
import java.util.List;

import dagger.android.AndroidInjection;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements SettingsView {

    /**
     * This field is filled twice. Dagger injects it, and the Moxy binder then stores whatever
     * createSettingsPresenter returns, which is this same injected instance.
     */
    @Inject
    @InjectPresenter
    SettingsPresenter presenter;

    private SettingsActivityBinding binding;
    private SettingsAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Both launchers stay null until registerResultLaunchers runs in onCreate, and the methods
     * that launch them check for null.
     */
    private ActivityResultLauncher<Intent> paywallLauncher;
    private ActivityResultLauncher<Intent> cycleSettingsLauncher;
    @Inject
    AdInitializer adService;
    @Inject
    ThemeProvider themeSettings;

    /**
     * This format is shared by all instances. Grouping is switched off in onCreate, so a year such
     * as 1990 prints as "1990" with no grouping separator.
     */
    private static final NumberFormat numberFormat = NumberFormat.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run first, because themeSettings is read on the next line.
        AndroidInjection.inject(this);

        // The theme is set before super.onCreate so that views created afterwards use it. After
        // recreate, this line chooses the theme again from themeSettings.
        setTheme(getThemeResId(themeSettings));
        super.onCreate(savedInstanceState);

        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this call stays in onCreate.
        registerResultLaunchers();

        binding = DataBindingUtil.setContentView(this, R.layout.ac_settings);
        numberFormat.setGroupingUsed(false);

        setUpActionBar();
        setUpClickListeners();
        setUpRecyclerView();
    }


    @Override
    public void onBackPressed() {
        // super is not called here, so Back alone does not finish the screen. The false flag
        // separates a user request from the true flag sent after the ad flow.
        presenter.onCloseRequested(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onCloseRequested(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A dialog left over from debug-data generation is dismissed when the screen pauses, so it
        // does not outlive its window.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showRewardedAd() {
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        // When the ad flow completes, the close request is sent again with the flag set to true.
        adService.showAd("Exit Settings", this, () -> {
            onAdFlowCompleted();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void showSettingOptions(@NonNull List<AppInfo> options) {
        // Views are appended to the container without clearing it. Each view calls onOptionClick
        // with its own AppInfo.
        for (AppInfo option : options) {
            AppTypeItemView view = new AppTypeItemView(this, option.getId());
            view.setOnClickListener(v -> onOptionClick(option, v));
            binding.optionsContainer.addView(view);
        }

        binding.optionsGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGoal(int goal) {
        // Goal 2 maps to "get pregnant" and 3 to "monitor your health"; 1 and any other value fall
        // back to "track cycle".
        binding.itemGoal.setSubtitle(getString(getGoalTitleResId(goal)));
    }

    @Override
    public void openPayWall(int paywallType, @NonNull String triggeredEventCategory) {
        if (paywallLauncher != null) {
            // The paywall gets an intent back to this screen as its target. Whatever its result
            // code, the result reaches onPayWallResult.
            Intent intent = PayWallActivity.Companion.createIntentWithTarget(this, new Intent(SettingsActivity.this, SettingsActivity.class), paywallType, triggeredEventCategory);
            paywallLauncher.launch(intent);
        }
    }

    @Override
    public void setPremiumStatus(boolean isPremiumUser) {
        // Premium users get a row that cannot be clicked. Only the non-premium branch attaches the
        // click listener.
        binding.premiumStatus.setClickable(!isPremiumUser);
        binding.premiumStatus.setFocusable(!isPremiumUser);


        binding.tvPremiumTitle.setText(isPremiumUser ? R.string.settings_premium_status_on_title : R.string.settings_premium_status_off_title);
        binding.tvPremiumSubtitle.setText(isPremiumUser ? R.string.settings_premium_status_on_subtitle : R.string.settings_premium_status_off_subtitle);
        binding.ivPremiumStatus.setImageResource(isPremiumUser ? R.drawable.ic_diamond : R.drawable.ic_lock);

        if (isPremiumUser) {
            binding.ivPremiumStatus.clearColorFilter();
        } else {
            // For non-premium users, the lock icon is tinted with the theme's
            // settingsStatusTitleColor using SRC_ATOP. The diamond icon shown to premium users
            // keeps its own colors.
            @ColorInt int color = ThemeAttributes.getColorAttr(this, R.attr.settingsStatusTitleColor);
            binding.ivPremiumStatus.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            binding.premiumStatus.setOnClickListener(this::onPremiumStatusClick);
        }
    }

    @Override
    public void setYearOfBirth(int yearOfBirth) {
        binding.itemYearOfBirth.setSubtitle(numberFormat.format(yearOfBirth));
    }

    @Override
    public void setBiometricIcon(boolean isBiometricOn) {
        // The face icon is shown when biometric is on, and the fingerprint icon otherwise.
        int drawableId = isBiometricOn ? R.drawable.ic_face_unlock : R.drawable.ic_fingerprint;
        binding.itemAuth.setIcon(drawableId, SettingsItemView.IconType.ICON);
    }

    @Override
    public void setDebugButtonVisible(boolean visible) {
        if (visible) {
            binding.itemGenerateDebugData.setVisibility(View.VISIBLE);
            binding.itemGenerateDebugData.setOnClickListener(this::onGenerateDebugDataClick);
        } else {
            binding.itemGenerateDebugData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDebugDataProgress(boolean show) {
        if (show) {
            // Each show creates a new dialog and overwrites the field. Hiding dismisses only a
            // dialog that is still showing, then clears the field.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.settings_generating_debug_data_dialog));
        } else if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showSettingsItems(@NonNull List<SettingsItem> items, boolean force, int selectedPosition) {
        // The items are replaced, the force flag is passed to the adapter unchanged, and the list
        // scrolls to selectedPosition.
        adapter.setItems(items);
        adapter.setForceUpdate(force);
        binding.rvSettings.scrollToPosition(selectedPosition);
    }

    @Override
    public void showDefaultError() {
        Toast.makeText(this, R.string.settings_error_default, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRestrictionDialog(@NonNull RestrictionType restrictionType, @NonNull String triggeredEventCategory) {
        RestrictionDialogs.show(this, restrictionType, triggeredEventCategory);
    }

    @Override
    public void setDebugDataResult() {
        // Reports debug-data generation to the calling screen through an intent whose action is
        // "generate_debug_data".
        setResult(RESULT_OK, new Intent("generate_debug_data"));
    }

    @Override
    public void recreateScreen() {
        // recreate reruns onCreate, which calls setTheme again before any views are built.
        applyTheme();
        recreate();
    }

    @Override
    public void close() {
        finish();
    }

    //region Actions
    private void openReminderList() {
        startActivity(new Intent(this, ReminderListActivity.class));
    }

    private void openCycleSettings() {
        if (cycleSettingsLauncher != null) {
            cycleSettingsLauncher.launch(new Intent(this, CycleSettingsActivity.class));
        }
    }

    private void openYearOfBirthSettings() {
        startActivity(new Intent(this, ProfileSettingsActivity.class));
    }

    private void openAuthSettings() {
        startActivity(new Intent(this, AuthSettingsActivity.class));
    }

    private void openStandaloneStep() {
        // The goal step is opened with SETTINGS as its edit source.
        startActivity(StandaloneStepActivity.Companion.createIntent(this, new OnBoardingScreen.Goal(GoalEditSource.SETTINGS)));
    }

    private void openNoteTypesOrder() {
        startActivity(new Intent(this, NoteTypesOrderActivity.class));
    }

    private void openUrl(@NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
        // setFlags sets the first, and addFlags adds the second without dropping it.
        intent.addCategory(Intent.CATEGORY_BROWSABLE).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app can handle the URL, the launch is skipped instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    //endregion


    //region Listeners
    private void onAdFlowCompleted() {
        presenter.onCloseRequested(true);
    }

    private void onCycleSettingsResult(ActivityResult result) {
        // Only RESULT_OK is passed on to this screen's caller; any other code leaves this screen's
        // result unchanged.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    private void onPayWallResult(ActivityResult result) {
        // The presenter is told every time the paywall closes, whatever the result code.
        presenter.onPayWallClosed();
    }

    private void onAuthClick(View view) {
        openAuthSettings();
    }

    private void onCycleSettingsClick(View view) {
        openCycleSettings();
    }

    private void onYearOfBirthClick(View view) {
        openYearOfBirthSettings();
    }

    private void onSupportClick(View view) {
        ContextHelper.openSupport(SettingsActivity.this);
    }

    private void onReminderClick(View view) {
        openReminderList();
    }

    private void onStandaloneStepClick(View view) {
        openStandaloneStep();
    }

    private void onNoteTypesClick(View view) {
        openNoteTypesOrder();
    }

    private void onGenerateDebugDataClick(View view) {
        presenter.onGenerateDebugDataRequested();
    }

    private void onClearDataClick(View view) {
        presenter.onClearDataRequested();
    }

    private void onPrivacyClick(View view) {
        openUrl("https://company.example/page/privacy");
    }

    private void onTermsClick(View view) {
        openUrl("https://company.example/page/terms");
    }

    private void onOptionClick(@NonNull AppInfo option, View view) {
        // The presenter hears about the tap before the option's link is opened.
        presenter.onOptionClicked(option.getId());
        ContextHelper.openLink(SettingsActivity.this, option.getLink());
    }

    private void onOptionToggled(int viewId, boolean isOn) {
        // viewId is the id the adapter reports for the toggled row, passed to the presenter
        // unchanged.
        presenter.onSettingToggled(viewId, isOn);
    }

    private void onPremiumStatusClick(View view) {
        presenter.onPremiumStatusClicked();
    }
    //endregion


    //region Set up
    private void registerResultLaunchers() {
        paywallLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPayWallResult);
        cycleSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCycleSettingsResult);
    }

    private void setUpClickListeners() {
        // Most rows open screens or URLs directly. Only clear data, generate debug data (wired in
        // setDebugButtonVisible) and premium status go through the presenter.
        binding.itemGoal.setOnClickListener(this::onStandaloneStepClick);
        binding.itemCycle.setOnClickListener(this::onCycleSettingsClick);
        binding.itemYearOfBirth.setOnClickListener(this::onYearOfBirthClick);
        binding.itemNoteTypes.setOnClickListener(this::onNoteTypesClick);
        binding.itemReminders.setOnClickListener(this::onReminderClick);
        binding.itemAuth.setOnClickListener(this::onAuthClick);
        binding.itemSupport.setOnClickListener(this::onSupportClick);
        binding.itemClearData.setOnClickListener(this::onClearDataClick);
        binding.itemTerms.setOnClickListener(this::onTermsClick);
        binding.itemPrivacy.setOnClickListener(this::onPrivacyClick);
    }

    private void setUpActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, and the null check
        // skips setup in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setElevation(0);
        }
    }

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // 68 dp is converted to pixels and used for the first and third entries of the spacing
        // array; the other two entries are zero.
        int horizontalPadding = DimensionUtils.dpToPx(getResources(), 68);
        SpacingItemDecoration decoration = new SpacingItemDecoration(new int[]{horizontalPadding, 0, horizontalPadding, 0});

        binding.rvSettings.setLayoutManager(linearLayoutManager);
        binding.rvSettings.addItemDecoration(decoration);
        // The adapter reports switch changes through onOptionToggled, which passes them to the
        // presenter.
        adapter = new SettingsAdapter(this::onOptionToggled);
        binding.rvSettings.setAdapter(adapter);
    }

    private int getGoalTitleResId(int goal) {
        switch (goal) {
            case 2:
                return R.string.settings_goal_get_pregnant;
            case 3:
                return R.string.settings_goal_monitor_your_health;

            case 1:
            default:
                return R.string.settings_goal_track_cycle;
        }
    }

    @StyleRes
    private int getThemeResId(@NonNull ThemeProvider themeProvider) {
        // The dark or light settings style is picked from the theme provider's flag.
        return themeProvider.isDarkTheme() ? R.style.WomanCalendar_Theme_SettingsDark : R.style.WomanCalendar_Theme_SettingsLight;
    }

    @ProvidePresenter
    SettingsPresenter createSettingsPresenter() {
        return presenter;
    }
    //endregion
}
