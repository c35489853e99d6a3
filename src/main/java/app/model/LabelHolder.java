/*
 * Wraps one label string, stored once from the constructor argument.
 */
package app.model;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
