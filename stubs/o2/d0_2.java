// Stand-in for androidx.compose.ui.layout.MeasurePolicy (obfuscated name)
package o2;

public interface d0_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
