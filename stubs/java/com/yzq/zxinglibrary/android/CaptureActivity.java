/** Stand-in for yzq zxinglibrary's CaptureActivity, the QR scan screen (library not served): scanning needs the camera, which the host does not have, so it finishes at once with RESULT_CANCELED. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
