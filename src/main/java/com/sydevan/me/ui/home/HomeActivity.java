package com.sydevan.me.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kfc.bahrain.R;

/**
 * The launcher: hosts the app's screens in {@code R.id.fl_full_menu_container} and takes the
 * brandapp:// links that AppUtils parses.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
