// Stand-in for the DataBinding runtime (not served by the registry)
package androidx.databinding;

/**
 * Handed through inflation to every binding. The app declares no binding adapters that need one,
 * so it carries nothing.
 */
public interface DataBindingComponent {
}
