/*
 * Interface exposing a single int of modifiers through getModifiers.
 */
package reflect.model;

public interface ModifierHolder extends pk0.s_2 {
    int getModifiers();
}
