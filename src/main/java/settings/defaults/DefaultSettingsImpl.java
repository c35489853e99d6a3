/*
 * Fixed setting whose getValue always returns the same string and whose isEnabled always returns
 * true.
 */
package settings.defaults;

public class DefaultSettingsImpl implements DefaultSettings {

    @Override
    public String getValue() {
        return "DEF";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
