package com.ixvato.ixvato.rongyun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvato.ixvato.config.AppConstants;

/**
 * The chat's location entry: returns the location LocationHelper last found (lat, lng and the
 * place name as poi) to the location plugin; without one it tells the user and returns nothing.
 */
public class MyAMapLocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConstants.locationReady && !TextUtils.isEmpty(AppConstants.latitude) && !TextUtils.isEmpty(AppConstants.longitude)) {
            Intent data = new Intent()
                    .putExtra("lat", Double.parseDouble(AppConstants.latitude))
                    .putExtra("lng", Double.parseDouble(AppConstants.longitude))
                    .putExtra("poi", AppConstants.province + AppConstants.city + AppConstants.district);
            setResult(RESULT_OK, data);
        } else {
            Toast.makeText(this, "定位中,请稍候...", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
