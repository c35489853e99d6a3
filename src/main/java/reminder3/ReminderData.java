/*
 * Mutable holder for a reminder's time, integer type, active and persistent flags and a free-form
 * parameter map. It has no constructor, so fields start as null, zero and false until the setters
 * run.
 */
package reminder3;

import java.util.Map;
import java.util.Objects;

import org.threeten.bp.LocalDateTime;

public class ReminderData {
    private Map<String, Object> params;
    private LocalDateTime dateTime;
    private int type;
    private boolean active;
    private boolean persistent;

    public Map<String, Object> getParams() {
        return params;
    }

    public LocalDateTime getDateTime() {
        return dateTime;
    }

    public int getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            ReminderData that = (ReminderData) obj;
            // Integer.valueOf(...).equals autoboxes the other int, so types compare by value;
            // params use Map.equals, so two maps with the same entries match whatever their class.
            return Objects.equals(this.getDateTime(), that.getDateTime())
                    && Integer.valueOf(this.getType()).equals(that.getType())
                    && this.isActive() == that.isActive()
                    && this.isPersistent() == that.isPersistent()
                    && Objects.equals(this.params, that.params);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hash covers the same fields as equals; changing any of them through a setter while the
        // object sits in a hashed collection leaves it filed under its old hash.
        return Objects.hash(dateTime, type, active, persistent, params);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setDateTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }
}
