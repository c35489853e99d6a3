/*
 * A theme picker widget. On construction it injects its presenter through a component built from
 * the hosting activity and inflates its layout. The host then chooses a grid or a horizontal list,
 * binds a parent Moxy delegate and asks for themes. The presenter calls back through the MvpView
 * methods to fill the adapter, toggle the loader and the unlock or restore button, and report
 * premium changes. Theme taps and premium changes reach the host only through the two optional
 * listeners.
 */
package com.gartavio.womancalendar.theme.list.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import moxy.MvpDelegate;

import com.gartavio.womancalendar.R;
import app.di2.Injector;
import com.gartavio.womancalendar.databinding.ThemeListBinding;
import com.gartavio.womancalendar.domain.billing.RestorePurchase;
import com.gartavio.womancalendar.domain.billing.ThemeProduct;
import app.ui.SpacingItemDecoration;
import com.gartavio.womancalendar.themes.list.di.ThemeListAppModule;
import com.gartavio.womancalendar.themes.list.di.ThemeListComponent;
import com.gartavio.womancalendar.themes.list.di.ThemeListModule;
import com.gartavio.womancalendar.themes.list.mvp.ThemeItem;
import com.gartavio.womancalendar.themes.list.mvp.ThemeListMvpView;
import com.gartavio.womancalendar.themes.list.mvp.ThemeListPresenter;
import utils.DimensionUtils;

import java.util.List;

import javax.inject.Inject;

public class ThemeListView extends RelativeLayout implements ThemeListMvpView {

    int selectedTheme;

    /**
     * Parent delegate supplied by the host in bindPresenter; it is read only when the child
     * delegate is first created.
     */
    private MvpDelegate presenter;
    private MvpDelegate<ThemeListView> mvpDelegate;

    private ThemeListBinding binding;
    private ThemeListAdapter adapter;

    private ThemeListView.PremiumChangeListener premiumChangeListener;
    private ThemeListView.ThemeChangeListener themeChangeListener;

    @Inject
    ThemeListPresenter themePresenter;

    public ThemeListView(Context context) {
        super(context);

        initView();
    }

    public ThemeListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ThemeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public ThemeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    /**
     * Creates the adapter, so one of the two public setup methods must run before showThemes or
     * updatePremium, which use adapter directly. The tap callback reads themeChangeListener at tap
     * time, so a listener set after setup still receives taps. addItemDecoration adds to any
     * decorations already present, so setup is meant to run once.
     */
    private void setupList(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration, boolean grid) {
        binding.rvThemes.setLayoutManager(layoutManager);
        binding.rvThemes.addItemDecoration(itemDecoration);
        adapter = new ThemeListAdapter(grid, themeIndex -> {
            if (themeChangeListener != null) {
                themeChangeListener.onThemeSelected(themeIndex);
            }
        });

        binding.rvThemes.setAdapter(adapter);
    }

    /**
     * Lazily creates the child delegate, keyed under the parent by this view's id as a string. The
     * parent is captured on the first call only, so bindPresenter must set it before anything else
     * reaches this method; a later presenter value is ignored.
     */
    private MvpDelegate<ThemeListView> getMvpDelegate() {
        if (mvpDelegate != null) {
            return mvpDelegate;
        }

        mvpDelegate = new MvpDelegate<ThemeListView>(this);
        mvpDelegate.setParentDelegate(presenter, String.valueOf(getId()));

        return mvpDelegate;
    }

    /**
     * Injection runs before inflation; inflating with attach set to true adds the layout as this
     * view's child.
     */
    private void initView() {
        initComponent();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_theme_list, this, true);
    }

    /**
     * The cast requires the view to be constructed with an AppCompatActivity as its context; any
     * other context throws ClassCastException here, from every constructor.
     */
    private void initComponent() {
        ThemeListComponent.ThemeListComponentBuilder builder = ThemeListComponent.builder();
        builder.appComponent(Injector.getInstance().getAppComponent());
        builder.themeListAppModule(new ThemeListAppModule());
        builder.themeListModule(new ThemeListModule((AppCompatActivity) getContext()));
        builder.build().inject(this);
    }

    /**
     * The loader container is made visible in both cases. Only the progress bar is shown or
     * hidden, fading over 150 ms, and the action button is hidden only when showing.
     */
    private void setPreLoaderVisibility(boolean show) {
        binding.loaderContainer.setVisibility(VISIBLE);

        if (show) {
            binding.btnAction.setVisibility(GONE);
        }

        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.progressBar.animate().alpha(show ? 1 : 0).setDuration(150).start();
    }

    @Override
    public void showPreLoader() {
        setPreLoaderVisibility(true);
    }

    /**
     * Call once before the view is detached; onCreate followed by onAttach connects the child
     * delegate to the presenter.
     */
    public void bindPresenter(MvpDelegate presenter) {
        this.presenter = presenter;
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    @Override
    public void showUnlockTheme(ThemeProduct product) {
        binding.btnAction.setText(
                getContext().getString(R.string.settings_theme_unlock, product.price)
        );

        // The click listener captures this product, so each call rebinds the button to the latest
        // offer.
        binding.btnAction.setOnClickListener(view -> themePresenter.onPurchaseRequested(product));
        binding.btnAction.setVisibility(VISIBLE);
    }

    @Override
    public void showRestoreTheme(RestorePurchase restorePurchase) {
        binding.btnAction.setText(
                R.string.settings_theme_restore
        );

        binding.btnAction.setOnClickListener(view -> themePresenter.onRestoreRequested(restorePurchase));
        binding.btnAction.setVisibility(VISIBLE);
    }

    @Override
    public void showThemes(List<ThemeItem> themes) {
        adapter.setItems(themes);
    }

    @Override
    public void notifyPremiumChanged(boolean isPremium) {
        if (premiumChangeListener != null) {
            premiumChangeListener.onPremiumChanged(isPremium);
        }
    }


    @Override
    public void hideLoader() {
        binding.loaderContainer.setVisibility(GONE);
    }

    @Override
    public void updatePremium(boolean isPremium) {
        adapter.setPremium(isPremium);
    }

    @Override
    public void hidePreLoader() {
        setPreLoaderVisibility(false);
    }

    @Override
    public void showError() {
        // Puts the view in the preloader state (progress shown, action button hidden) along with
        // the toast.
        showPreLoader();

        Toast.makeText(getContext(), R.string.settings_theme_error_default, Toast.LENGTH_SHORT)
                .show();
    }

    ThemeListPresenter getPresenter() {
        return themePresenter;
    }

    public void setupGridList() {
        // Two columns with four equal 12dp spacing values; the true flag puts the adapter in grid
        // mode.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        int padding = DimensionUtils.dpToPx(getResources(), 12.0F);
        RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(
                new int[] { padding, padding, padding, padding }
        );
        setupList(layoutManager, itemDecoration, true);
    }

    public void setupHorizontalList() {
        // Horizontal and not reversed; spacing is 12dp in the first and third positions and zero
        // in the other two.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        int padding = DimensionUtils.dpToPx(getResources(), 12.0F);
        RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(
                new int[] { padding, 0, padding, 0 }
        );
        setupList(layoutManager, itemDecoration, false);
    }

    public void loadThemes() {
        themePresenter.loadThemes();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches and destroys the child delegate before the framework detach, reversing the
        // create and attach done in bindPresenter.
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroy();
        super.onDetachedFromWindow();
    }

    public void setPremiumChangeListener(ThemeListView.PremiumChangeListener listener) {
        this.premiumChangeListener = listener;
    }

    public void setThemeChangeListener(ThemeListView.ThemeChangeListener listener) {
        this.themeChangeListener = listener;
    }

    public interface ThemeChangeListener {
        void onThemeSelected(int theme);
    }

    public interface PremiumChangeListener {
        void onPremiumChanged(boolean isPremium);
    }
}
