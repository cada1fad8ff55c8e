/*
 * Bridges three unrelated callbacks through two untyped fields whose meaning depends on the method
 * called. For invoke, holder is a PlaybackEventCollector. For run, holder is a DataCleaner and
 * items a list of action strings. For apply, holder is a CommonMenuCartViewHolder and items the
 * FlexboxLayout that receives new views. Each method casts the fields itself, so a call that does
 * not match what the instance was built with throws ClassCastException at the first cast of a
 * non-null field.
 */
package app.common.core.shared.support.util;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.torlevex.api.model.menu.ProductLinks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.List;

import app.core.common.shared.support.util.DataRefreshAction;

public final class CartMenuHelper implements ListenerGroup.IterationFinishedEvent, Mapper, Callback {
    public final Object holder;
    public final Object items;

    public CartMenuHelper(Object obj, Object obj2) {
        this.holder = obj;
        this.items = obj2;
    }

    @Override
    public final void invoke(Object obj, EventFlags eventFlags) {
        // The getClass calls below act as null checks: they throw NullPointerException when the
        // listener or the event time for a flag is missing.
        PlaybackListener listener = (PlaybackListener) obj;
        SparseArray<PlaybackListener.EventTime> eventTimes = ((PlaybackEventCollector) this.holder).eventTimes;
        SparseBooleanArray flags = eventFlags.flags;
        // Sized to the flag count, then filled in flag order, mapping each flag from
        // eventFlags.get(i) to the event time the collector holds for it.
        SparseArray<PlaybackListener.EventTime> selected = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = eventFlags.get(i);
            PlaybackListener.EventTime eventTime = eventTimes.get(flag);
            eventTime.getClass();
            selected.append(flag, eventTime);
        }
        listener.getClass();
    }

    // Applies the clear actions received by a silent push while the app is in the foreground.
    @Override
    public final void run() {
        DataCleaner cleaner = (DataCleaner) this.holder;
        // Throws NullPointerException for a missing cleaner before any action runs.
        cleaner.getClass();
        List<String> actions = (List<String>) this.items;
        // Actions run in list order. Matching is case-sensitive, and an unrecognised string is
        // skipped without an analytics event.
        for (String str : actions) {
            switch (str) {
                case "Favourites":
                    ActivityHolder.clearFavourites();
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                case "Menu_DB":
                    new DataRefreshAction().run();
                    AnalyticsEvents.sendSilentPushNotification(str, "foreground");
                    break;
                case "Home_DB":
                    ActivityHolder.clearHomeData();
                    AnalyticsEvents.sendSilentPushNotification(str, "foreground");
                    break;
                case "Addresses":
                    cleaner.clearAddresses();
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                case "clear_Image":
                    cleaner.clearImages();
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                // clear_store and clear_customization only send the analytics event and clear
                // nothing here.
                case "clear_store":
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                case "clear_customization":
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                case "Cart_Purge":
                    cleaner.purgeCart();
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                case "Clear_Cache": {
                    // Cache clearing runs on the io scheduler and delivers its result on the main
                    // thread. The analytics event below is sent as soon as the subscription is
                    // made, without waiting for completion, and errors go to ErrorHandler rather
                    // than escaping run.
                    CacheClearAction action = new CacheClearAction(cleaner);
                    CompletableTask task = new ActionCompletable(action).subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread());
                    CompletionAction onComplete = new CompletionAction();
                    ErrorHandler onError = new ErrorHandler(1);
                    task.subscribe(new CallbackCompletableObserver(onError, onComplete));
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                }
                // Both preference actions perform the same clear.
                case "User_Preferences":
                case "All_Preferences":
                    cleaner.clearPreferences();
                    AnalyticsEvents.sendSilentPushFcmEvent(str, "foreground");
                    break;
                // Combines the home, favourites, image, cart and preference clears, but leaves
                // addresses untouched.
                case "Clear_Storage":
                    ActivityHolder.clearHomeData();
                    ActivityHolder.clearFavourites();
                    cleaner.clearImages();
                    cleaner.purgeCart();
                    cleaner.clearPreferences();
                    AnalyticsEvents.sendSilentPushNotification(str, "foreground");
                    break;
                default:
                    break;
            }
        }
        // Reached only if no action threw, and afterwards the stored actions read as an empty
        // string.
        cleaner.settings.preferences.setSilentPushActions("");
    }

    @Override
    public final Object apply(Object obj) {
        int i = CommonMenuCartViewHolder.VIEW_TYPE;
        // Inflated with a null parent, so the root layout attributes are dropped; the
        // FlexboxLayout params set further down supply them.
        AppCompatTextView appCompatTextView = (AppCompatTextView) LayoutInflater.from(((CommonMenuCartViewHolder) this.holder).itemView.getContext()).inflate(com.kfc.bahrain.R.layout.layout_flex_spicy, (ViewGroup) null);
        ProductLinks productLinks = (ProductLinks) obj;
        String tag = productLinks.getTag();
        // A null tag keeps the layout's default text.
        if (tag != null) {
            appCompatTextView.setText(tag);
        }
        // Removes any press or elevation animation the theme would attach.
        appCompatTextView.setStateListAnimator(null);
        // Stores the product id, boxed as Integer, so code holding the view can read back which
        // link it shows.
        appCompatTextView.setTag(Integer.valueOf(productLinks.getId()));
        // Only a selected value of exactly 1 gets the selected styling; 0 or any other value gets
        // the unselected styling.
        if (productLinks.getSelected() == 1) {
            appCompatTextView.setBackgroundDrawable(ColorCompat.getDrawable(appCompatTextView.getContext(), com.kfc.bahrain.R.drawable.selected_beverages_background));
            appCompatTextView.setTextColor(ColorCompat.getColor(LocaleHelper.Companion.getInstance(App.appContext).context, com.solmeno.R.color.red));
        } else {
            appCompatTextView.setBackgroundDrawable(ColorCompat.getDrawable(appCompatTextView.getContext(), com.kfc.bahrain.R.drawable.unselected_beverages_background));
            appCompatTextView.setTextColor(ColorCompat.getColor(LocaleHelper.Companion.getInstance(App.appContext).context, com.kfc.bahrain.R.color.uns_flex_text));
        }
        ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams();
        // Right and bottom margins of 5dp each, converted to pixels by TextFieldHelper; the left
        // and top margins stay 0.
        layoutParams.setMargins(0, 0, TextFieldHelper.dpToPx(5, App.appContext), TextFieldHelper.dpToPx(5, App.appContext));
        appCompatTextView.setLayoutParams(layoutParams);
        ((FlexboxLayout) this.items).addView(appCompatTextView);
        return appCompatTextView;
    }
}
