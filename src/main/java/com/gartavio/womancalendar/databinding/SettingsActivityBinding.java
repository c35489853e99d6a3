/*
 * Builds the settings screen binding in two steps. The public constructor has mapBindings walk the
 * inflated tree into a 19-slot array, with the root in slot 0 found by its layout tag and each
 * other view placed at the slot that sViewsWithIds gives its id. The private constructor casts
 * slots 1 to 18 into typed fields, clears the root's tag and attaches the binding to the root. No
 * variables are bound, so executeBindings is empty, invalidateAll only requests a rebind and
 * hasPendingBindings always returns false.
 */
package com.gartavio.womancalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * Binds ac_settings for the older settings screen. Slot 0 is the root, matched by its layout tag;
 * slots 1..19 are found by id.
 */
public class SettingsActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table's slots run from 1 to 18 and must agree with the indices cast below. Adding a
        // view means a new id, a new slot, a new cast and a larger array size in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionsContainer, 1);
        sViewsWithIds.put(R.id.optionsGroup, 2);
        sViewsWithIds.put(R.id.itemGoal, 3);
        sViewsWithIds.put(R.id.premiumStatus, 4);
        sViewsWithIds.put(R.id.tvPremiumTitle, 5);
        sViewsWithIds.put(R.id.tvPremiumSubtitle, 6);
        sViewsWithIds.put(R.id.ivPremiumStatus, 7);
        sViewsWithIds.put(R.id.itemYearOfBirth, 8);
        sViewsWithIds.put(R.id.itemAuth, 9);
        sViewsWithIds.put(R.id.itemGenerateDebugData, 10);
        sViewsWithIds.put(R.id.rvSettings, 11);
        sViewsWithIds.put(R.id.itemCycle, 12);
        sViewsWithIds.put(R.id.itemNoteTypes, 13);
        sViewsWithIds.put(R.id.itemReminders, 14);
        sViewsWithIds.put(R.id.itemSupport, 15);
        sViewsWithIds.put(R.id.itemClearData, 16);
        sViewsWithIds.put(R.id.itemTerms, 17);
        sViewsWithIds.put(R.id.itemPrivacy, 18);
    }

    public final LinearLayout optionsContainer;
    public final View optionsGroup;
    public final SettingsItemView itemGoal;
    public final View premiumStatus;
    public final TextView tvPremiumTitle;
    public final TextView tvPremiumSubtitle;
    public final ImageView ivPremiumStatus;
    public final SettingsItemView itemYearOfBirth;
    public final SettingsItemView itemAuth;
    public final SettingsItemView itemGenerateDebugData;
    public final RecyclerView rvSettings;
    public final SettingsItemView itemCycle;
    public final SettingsItemView itemNoteTypes;
    public final SettingsItemView itemReminders;
    public final SettingsItemView itemSupport;
    public final SettingsItemView itemClearData;
    public final SettingsItemView itemTerms;
    public final SettingsItemView itemPrivacy;

    public SettingsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot (18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast trusts the layout. A view of another class at one of these ids throws
     * ClassCastException here, and an id absent from the layout leaves its slot and field null.
     */
    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.optionsContainer = (LinearLayout) bindings[1];
        this.optionsGroup = (View) bindings[2];
        this.itemGoal = (SettingsItemView) bindings[3];
        this.premiumStatus = (View) bindings[4];
        this.tvPremiumTitle = (TextView) bindings[5];
        this.tvPremiumSubtitle = (TextView) bindings[6];
        this.ivPremiumStatus = (ImageView) bindings[7];
        this.itemYearOfBirth = (SettingsItemView) bindings[8];
        this.itemAuth = (SettingsItemView) bindings[9];
        this.itemGenerateDebugData = (SettingsItemView) bindings[10];
        this.rvSettings = (RecyclerView) bindings[11];
        this.itemCycle = (SettingsItemView) bindings[12];
        this.itemNoteTypes = (SettingsItemView) bindings[13];
        this.itemReminders = (SettingsItemView) bindings[14];
        this.itemSupport = (SettingsItemView) bindings[15];
        this.itemClearData = (SettingsItemView) bindings[16];
        this.itemTerms = (SettingsItemView) bindings[17];
        this.itemPrivacy = (SettingsItemView) bindings[18];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The layout binds no variables.
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Without dirty flags there is never any pending work, so callers that check this see none
        // even after invalidateAll.
        return false;
    }
}
