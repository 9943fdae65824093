// Stand-in for androidx.viewbinding.ViewBinding (Google's Maven only, not served here): the one
// method that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
