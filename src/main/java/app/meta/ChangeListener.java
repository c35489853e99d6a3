/*
 * Callbacks for selecting or removing a SettingsBase item and for index changes.
 */
package app.meta;

public interface ChangeListener {
    void onItemSelected(SettingsBase item);

    void onItemRemoved(SettingsBase item);

    void onIndexChanged(int newIndex);

}
