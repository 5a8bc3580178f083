// Stand-in for the mobile ads SDK (Google's repository only): the one callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
