/*
 * Contract for holding a UserProfile: read or replace the current one, plus a separate get
 * accessor.
 */
package app.dradario;

public interface DradarioHolder {

    UserProfile getCurrent();

    void setCurrent(UserProfile current);

    UserProfile get();
}
