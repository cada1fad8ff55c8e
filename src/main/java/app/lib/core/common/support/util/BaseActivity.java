package app.lib.core.common.support.util;

import androidx.appcompat.app.AppCompatActivity;

/** The activity that hosts the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
