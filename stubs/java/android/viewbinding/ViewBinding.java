package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding runtime interface (com.android.databinding:viewbinding is served in
 * no version); ViewDataBinding of the served data-binding library implements it.
 */
public interface ViewBinding {
    View getRoot();
}
