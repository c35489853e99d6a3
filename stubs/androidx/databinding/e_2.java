// Stand-in for the DataBinding runtime (not served by the registry)
package androidx.databinding;

/** DataBindingComponent under the short name some binding classes use. */
public interface e_2 extends DataBindingComponent {
}
