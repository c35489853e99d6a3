/*
 * Abstract base for a settings record that holds a creation time, active and completed flags, and
 * a key-value store. Subclasses write through putValue and read through typed getters that fall
 * back to the default they pass in. Outside code sees the store only as a read-only map and can
 * replace it wholesale with setValues.
 */
package app.meta;

import app.common.ValueMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public abstract class SettingsBase {
    private LocalDateTime createdAt;
    private boolean active;
    private boolean completed;
    private ValueMap store;

    /**
     * A new record starts with the current time, both flags false and an empty store.
     */
    public SettingsBase() {
        this.createdAt = LocalDateTime.now();
        this.active = false;
        this.completed = false;
        this.store = new ValueMap();
    }

    /**
     * The view wraps the store held at call time, so a view taken before setValues keeps showing
     * the old store.
     */
    public Map<String, Object> getValues() {
        return Collections.unmodifiableMap(this.store);
    }

    public LocalDateTime getCreatedAt() {
        return this.createdAt;
    }

    public abstract int getVersion();

    public boolean isActive() {
        return this.active;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    protected void putValue(String key, Object data) {
        this.store.putValue(key, data);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Swaps in a new ValueMap built from the given map instead of changing the existing one.
     */
    public void setValues(Map<String, Object> store) {
        this.store = new ValueMap(store);
    }

    public void setCreatedAt(LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        return this.store.getBoolean(key, defaultValue);
    }

    protected LocalDate getDate(String key, LocalDate date) {
        return this.store.getDate(key, date);
    }

    protected String getString(String key, String defaultValue) {
        return this.store.getString(key, defaultValue);
    }

    protected Integer getInteger(String key, Integer defaultValue) {
        return this.store.getInteger(key, defaultValue);
    }

    protected ArrayList<String> getStringList(String key, ArrayList<String> defaultList) {
        return this.store.getStringList(key, defaultList);
    }
}
