/*
 * Receives Firebase Cloud Messaging data messages and token refreshes. onMessageReceived copies
 * the data payload into a Bundle. If the payload carries a ClearInBackground list, it either opens
 * SplashDataClearProgressActivity with that list (app in foreground) or runs BackgroundClearAction
 * off the main thread. Otherwise it lets CleverTap render messages it recognises as its own.
 * onNewToken splits the token into chunks and reports them as one analytics event. The static
 * helpers update PrefManager synchronously and then schedule Rx actions on the io scheduler, with
 * completion or errors delivered on the main thread.
 */
package com.sydevan.me;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashDataClearProgressActivity;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.base.Result;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.common.core.shared.support.util.AnalyticsEvents;
import app.core.common.shared.support.util.BackgroundClearAction;
import app.core.common.shared.support.util.DataRefreshAction;
import app.core.common.shared.support.util.DataResetAction;
import app.common.core.shared.support.util.DateFormatter;
import app.core.common.shared.support.util.DealCleanupAction;
import app.core.common.shared.support.util.DefaultAction;
import app.core.common.shared.support.util.ErrorConsumer;
import app.common.core.shared.support.util.EventLiveData;
import app.core.common.shared.support.util.LiveDataNotifyAction;
import app.core.common.shared.support.util.SyncFailureAction;

public class MyFcmMessageListenerService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Messages whose data map is empty are ignored entirely, so a message with no data
            // payload does nothing here.
            if (remoteMessage != null && ((SimpleArrayMap) remoteMessage.getData()).size() > 0) {
                Bundle bundle = new Bundle();
                // Each data entry is copied as a String into a Bundle, because
                // CleverTapAPI.getNotificationInfo reads a Bundle rather than the map.
                for (Map.Entry entry : (Set<Map.Entry>) ((ArrayMap) remoteMessage.getData()).entrySet()) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
                // Computed before the branch but only consulted when no ClearInBackground key is
                // present.
                NotificationInfo notificationInfo = CleverTapAPI.getNotificationInfo(bundle);
                // A match in either the raw map or the copied bundle selects the clear path, which
                // takes priority over CleverTap rendering.
                if (((ArrayMap) remoteMessage.getData()).containsKey("ClearInBackground") || bundle.containsKey("ClearInBackground")) {
                    ArrayList arrayList = null;
                    if (((ArrayMap) remoteMessage.getData()).containsKey("ClearInBackground")) {
                        // The value must be a JSON array of strings; for example ["a","b"] yields
                        // a two-element list. Malformed JSON throws, and the outer catch swallows
                        // it, so the message then has no effect.
                        arrayList = (ArrayList) new Gson().fromJson((String) ((ArrayMap) remoteMessage.getData()).get("ClearInBackground"), new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } else {
                        arrayList = (ArrayList) new Gson().fromJson(bundle.getString("ClearInBackground"), new TypeToken<ArrayList<String>>() {
                        }.getType());
                    }
                    // A null or empty result, such as from the JSON literal null or [], skips both
                    // the foreground and background handling.
                    if (arrayList != null && arrayList.size() > 0) {
                        Context applicationContext = App.appContext;
                        // In the foreground the list goes to an activity; otherwise the work runs
                        // without any UI.
                        if (DateFormatter.isAppInForeground(applicationContext)) {
                            Intent intent = new Intent(this, SplashDataClearProgressActivity.class);
                            intent.putStringArrayListExtra("PUSH_DATA", arrayList);
                            // NEW_TASK is needed to start an activity from a service context.
                            // CLEAR_TASK removes the existing task's activities, so this activity
                            // starts on an empty task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent = null;
                            // On API 31 and above, the PendingIntent is created with a different
                            // flag value than on older versions. Request code 0 is used in both
                            // cases.
                            if (Build.VERSION.SDK_INT >= 31) {
                                pendingIntent = PendingIntent.getActivity(this, 0, intent, 33554432);
                            } else {
                                pendingIntent = PendingIntent.getActivity(this, 0, intent, 1073741824);
                            }
                            try {
                                // send() starts the activity immediately. If the PendingIntent has
                                // been cancelled, the exception is ignored and no activity is
                                // opened.
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException unused) {

                            }
                        } else {
                            EventLiveData eventLiveData = new EventLiveData<>();
                            // BackgroundClearAction runs on the io scheduler. On success,
                            // LiveDataNotifyAction runs on the main thread with this new
                            // EventLiveData; failures go to ErrorConsumer.
                            new CompletableFromAction(new BackgroundClearAction(this, arrayList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackCompletableObserver(new ErrorConsumer(6), new LiveDataNotifyAction(eventLiveData)));
                        }
                    }
                } else if (notificationInfo.fromCleverTap) {
                    new CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        // The token is sent in parts of at most 100 characters each
        Bundle bundle = new Bundle();
        // Example: a 250-character token sets fcm3 to characters 200–249, fcm2 to 100–199 and fcm1
        // to 0–99. A 150-character token sets only fcm2 (100–149) and fcm1. A token of 100 or
        // fewer characters sets only fcm1.
        int length = token.length();
        if (length > 200) {
            bundle.putString("fcm3", token.substring(200, length));
        }
        if (length > 100) {
            if (length >= 200) {
                bundle.putString("fcm2", token.substring(100, 200));
            } else {
                bundle.putString("fcm2", token.substring(100, length));
            }
        }
        if (length >= 100) {
            bundle.putString("fcm1", token.substring(0, 100));
        } else {
            bundle.putString("fcm1", token.substring(0, length));
        }
        AnalyticsEvents.sendEvent(bundle, "fcmToken", "FCM");
    }

    /**
     * The deal code and the stored deal object are reset synchronously, before DealCleanupAction
     * is scheduled. Callers therefore see cleared preferences as soon as this returns, even though
     * the Rx work runs later on io.
     */
    public static void clearDealPrefs() {
        PrefManager.getInstance().saveDealCode("");
        PrefManager.getInstance().saveObject(null, "deal");
        new CompletableFromAction(new DealCleanupAction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackCompletableObserver(new ErrorConsumer(6), new DefaultAction()));
    }

    /**
     * Returns before DataRefreshAction runs; the action runs on io and its completion is observed
     * on the main thread.
     */
    public static void refreshData() {
        new CompletableFromAction(new DataRefreshAction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackCompletableObserver(new ErrorConsumer(6), new DefaultAction()));
    }

    public static void markSyncFailed() {
        // FAILURE is written synchronously, so readers of the config status see it before
        // SyncFailureAction has run.
        PrefManager.getInstance().setConfigStatus(Result.Status.FAILURE);
        new CompletableFromAction(new SyncFailureAction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackCompletableObserver(new ErrorConsumer(6), new DefaultAction()));
    }

    /**
     * Order matters: user data is cleared first, then the sync-failed state is set, then a reset
     * job is scheduled, and finally the cache is cleared. The scheduled actions run asynchronously
     * on io, so clearCache on the calling thread can finish before SyncFailureAction or
     * DataResetAction has run.
     */
    public static void clearAllData() {
        PrefManager.getInstance().clearUserData();
        markSyncFailed();
        DefaultAction defaultAction = new DefaultAction();
        // Here DefaultAction is the scheduled job itself, and another DefaultAction handles its
        // completion.
        Completable job = new CompletableFromAction(defaultAction);
        Scheduler scheduler = Schedulers.io();
        Completable observedJob = job.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        DefaultAction onComplete = new DefaultAction();
        ErrorConsumer onError = new ErrorConsumer(6);
        observedJob.subscribe(new CallbackCompletableObserver(onError, onComplete));
        PrefManager.getInstance().setConfigStatus(Result.Status.FAILURE);
        DataResetAction resetAction = new DataResetAction();
        // Reuses the same io scheduler as the previous job.
        Completable resetJob = new CompletableFromAction(resetAction).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        DefaultAction resetOnComplete = new DefaultAction();
        ErrorConsumer resetOnError = new ErrorConsumer(6);
        resetJob.subscribe(new CallbackCompletableObserver(resetOnError, resetOnComplete));
        PrefManager.getInstance().clearCache();
    }
}
