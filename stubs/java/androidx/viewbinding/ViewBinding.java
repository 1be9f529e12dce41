// Stand-in for androidx.viewbinding.ViewBinding, the interface that generated binding classes
// implement; no registry serves it. Only the member the app calls.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
