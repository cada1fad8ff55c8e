package com.sydevan.me.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kfc.bahrain.R;

import app.common.core.shared.support.util.AppUtilsKt;

/**
 * The launcher: hosts the app's screens in {@code R.id.fl_full_menu_container} and takes the
 * brandapp:// links that AppUtils parses.
 */
public class HomeActivity extends AppCompatActivity {

    public static int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /** A brandapp:// link is parsed into the extras (linkType 1-14, ids) that the screens read. */
    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null && "brandapp".equals(data.getScheme())) {
            intent.putExtras(AppUtilsKt.parseDeepLinkIntent(data.toString()));
        }
        openLink(intent.getIntExtra("linkType", 0));
    }

    /**
     * Opens the screen a link names. No link, linkType 1, 9 and unknown links show HomeFragment;
     * the other screens are not in the build yet and show the home content until they are.
     */
    private void openLink(int linkType) {
        if (linkType == 4) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_full_menu_container, new com.sydevan.me.ui.home.menu.cart.CartFragment()).commit();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_menu_container, new HomeFragment()).commit();
    }
}
