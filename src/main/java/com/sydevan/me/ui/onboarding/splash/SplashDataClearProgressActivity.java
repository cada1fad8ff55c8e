/*
 * Runs the clear commands from the PUSH_DATA extra one at a time, each on the io scheduler, and
 * moves on from the main thread when one completes. clear(index) sets the bar to the number of
 * commands done. It then either runs the next command or restarts the app at home once all are
 * done.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.core.common.shared.support.util.BackgroundClearAction;
import app.core.common.shared.support.util.ErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

/**
 * A silent push's clear while the app is in front (PUSH_DATA: the ClearInBackground list): each
 * command runs in turn off the main thread, the bar shows how many are done, and then the app starts
 * again at home.
 */
public class SplashDataClearProgressActivity extends AppCompatActivity {
    private ArrayList<String> actions;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_clear_progress);
        progress = findViewById(R.id.pb_data_clear);
        actions = getIntent().getStringArrayListExtra("PUSH_DATA");
        // A missing extra becomes an empty list, so the bar's maximum is 0 and clear(0) goes
        // straight home.
        if (actions == null) actions = new ArrayList<>();
        progress.setMax(actions.size());
        clear(0);
    }

    private void clear(int index) {
        progress.setProgress(index);
        if (index == actions.size()) {
            // NEW_TASK with CLEAR_TASK removes every activity of the task, so home starts fresh.
            // With three commands the bar reads 0, 1 and 2, then 3 of 3 just before this.
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        // Each command is wrapped in a list of one so the bar moves per command. Only completion
        // calls clear(index + 1), so a failing command goes to the error consumer and the run
        // stops at that count.
        new CompletableFromAction(new BackgroundClearAction(getApplicationContext(), Collections.singletonList(actions.get(index))))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackCompletableObserver(new ErrorConsumer(6), () -> clear(index + 1)));
    }
}
