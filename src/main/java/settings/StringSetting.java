package settings;

/**
 * A setting read as a string value, with a flag telling whether it is enabled.
 */
public interface StringSetting {

    String getValue();

    boolean isEnabled();
}
