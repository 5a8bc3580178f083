// androidx.appcompat stand-in (Google's repository only): the framework's action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Returns the framework ActionBar, not AppCompat's own type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
