// Stand-in for androidx.viewbinding (not served by the registry): the one member the generated
// bindings and the base classes call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
