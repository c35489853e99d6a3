// Stand-in for the ViewBinding type under its obfuscated name (a7.a_2), as the pay SDK's code names it
package a7;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
