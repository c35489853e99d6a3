/*
 * Interface that extends StringSetting and adds no members of its own.
 */
package settings.defaults;

import settings.StringSetting;

public interface DefaultSettings extends StringSetting {
}
