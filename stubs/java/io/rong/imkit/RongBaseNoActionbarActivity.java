/** Stand-in for RongCloud IMKit's RongBaseNoActionbarActivity (SDK not served): the kit's base activity, shown without an action bar. */
package io.rong.imkit;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

public class RongBaseNoActionbarActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
