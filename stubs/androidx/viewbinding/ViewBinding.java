// Stand-in for AndroidX ViewBinding's interface (androidx.databinding:viewbinding is not served on
// Maven Central): PowerMenu 2.2.4's generated bindings implement it and hand out their root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
