// Stand-in for the ASNE library (not served by any registry): no social network is connected
// here, so an access-token request ends in onError.
package com.github.gorbin.asne.core;

import com.github.gorbin.asne.core.listener.OnRequestAccessTokenCompleteListener;

public class SocialNetwork {

    private final int id;

    SocialNetwork(int id) {
        this.id = id;
    }

    public void requestAccessToken(OnRequestAccessTokenCompleteListener listener) {
        listener.onError(id, "requestAccessToken", "no social network connected", null);
    }
}
