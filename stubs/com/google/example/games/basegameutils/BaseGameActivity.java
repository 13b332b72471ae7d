// Stand-in for the Play Games samples' BaseGameActivity. No sign-in service is here, so a local
// player is signed in each time the activity starts; a failed sign-in would call onSignInFailed().
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

    private final GoogleApiClient mClient = new GoogleApiClient();

    protected GoogleApiClient getApiClient() {
        return mClient;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Always signs in, unlike the real class.
        onSignInSucceeded();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
