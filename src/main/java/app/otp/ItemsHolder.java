/*
 * Abstract base whose getItems returns null unless a subclass overrides it.
 */
package app.otp;

import java.util.List;

public abstract class ItemsHolder {
    public List getItems() {
        return null;
    }
}
