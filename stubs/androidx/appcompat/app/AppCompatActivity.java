/*
 * Stand-in for androidx appcompat's AppCompatActivity, whose AAR needs the Android Gradle build:
 * a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Empty here: there is no AppCompat delegate, support action bar or Theme.AppCompat check, unlike
 * androidx.
 */
public class AppCompatActivity extends Activity {
}
