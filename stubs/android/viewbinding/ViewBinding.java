// Stands in for android.viewbinding.ViewBinding, which the data binding 9.5.0 runtime implements
// but Maven Central does not serve.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
