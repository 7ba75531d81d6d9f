// Stand-in for the permission helper's PermissionActivity: asks for the "LIST" permissions and reports to the listener `u`.
package com.ornach.bitpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.callback.ResultCallback;

import java.util.ArrayList;

public class PermissionActivity extends Activity {

    public static ResultCallback u;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra("LIST");
        requestPermissions(list.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back with no results and counts as not granted.
        if (permissions.length > 0 && denied.isEmpty()) {
            u.onDone();
        } else {
            u.onResult(denied);
        }
        finish();
    }
}
