/*
 * Hosts OnBoardingFragment in the fl_container of the activity_amr_onboarding layout.
 */
package com.sydevan.me.ui.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;

/** The onboarding of the app without AMR (OnBoardingFragment). */
public class OnBoardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amr_onboarding);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so it is not added twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new OnBoardingFragment()).commit();
        }
    }
}
