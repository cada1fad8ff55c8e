/*
 * Runs one of eight deferred actions chosen by kind, casting target to the type that action needs.
 * Kinds 0 to 6 relayout a view, load carhop details, refresh the inbox badge count, rethrow an
 * error, refresh rider tracking, create Firestore target tables, or set a flag. Any other kind
 * hands target to the Huawei location SDK.
 */
package app.common.core.shared.support.util

import android.database.sqlite.SQLiteDatabase
import android.view.View

import com.sydevan.me.riderTracking.ui.RiderTrackingScreen
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomappbar.BottomAppBar

import java.util.concurrent.atomic.AtomicBoolean

class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val k1: Int = BottomAppBar.k1
                (target as View).requestLayout()
                return
            }
            1 -> {
                val fragment = target as CarhopFragment
                // The fragment may have been detached before this ran, so nothing happens unless
                // it is still added and attached to an activity.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    if (fragment.carhopViewModel.repository.session.config.showProgress) {
                        fragment.showProgressDialog()
                    }
                    fragment.carhopViewModel.loadCarhopDetails()
                }
                return
            }
            2 -> {
                val fragment = target as HomeFragment
                val helper = fragment.inboxHelper
                // Runs only when both the inbox helper and the badge view exist.
                if (helper != null && fragment.inboxBadge != null) {
                    ThreadChecks.assertMainThread()
                    val wrapper = helper.cleverTap
                    val liveData = helper.inboxCount
                    val api = wrapper.instance as CleverTapAPI?
                    if (api != null) {
                        val lock: Any = api.b.i.b
                        // Inbox message count, or -1 when the inbox is not initialized
                        val count = synchronized(lock) {
                            val controller = api.b.k.e
                            if (controller != null) {
                                controller.getMessageCount()
                            } else {
                                api.f()
                                val accountId = api.c()
                                com.clevertap.android.sdk.a.h(accountId, "Notification Inbox not initialized")
                                -1
                            }
                        }
                        // The count, including -1, is published with setValue on the thread
                        // running this task.
                        liveData.setValue(count)
                    }
                }
                return
            }
            3 -> {
                // Always throws: the error is wrapped, not swallowed, so it surfaces on whatever
                // thread runs this task.
                val ex = target as Throwable
                throw RuntimeException(
                    "LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state",
                    ex
                )
            }
            4 -> {
                val screen = target as RiderTrackingScreen
                // Skipped when the screen is no longer active; otherwise the old route is cleared
                // before the rider location is refreshed.
                if (screen.isScreenActive()) {
                    screen.clearRoute()
                    screen.refreshRiderLocation()
                }
                return
            }
            5 -> {
                // The statements run in order, so each index follows its table. No statement uses
                // IF NOT EXISTS, so execSQL throws if a table or index already exists.
                val schema = target as com.google.firebase.firestore.local.n
                val db: SQLiteDatabase = schema.a
                db.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)")
                db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)")
                db.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)")
                db.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))")
                db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)")
                return
            }
            6 -> {
                (target as AtomicBoolean).set(true)
                return
            }
        }
        // Every kind not listed above reaches this call, including negative ones, with target cast
        // as nullable.
        com.huawei.hms.locationSdk.j0.e(target as com.huawei.hms.locationSdk.k0?)
        return
    }
}
