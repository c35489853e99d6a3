/*
 * Text lookup by integer resource id, with a separate presence check per id.
 */
package resources2;

public interface StringResourceSource {
    boolean isPresent(int resourceId);
    String getLabel(int resourceId);
    String getString(int resourceId);
}
