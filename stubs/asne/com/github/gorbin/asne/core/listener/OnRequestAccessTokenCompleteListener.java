// Stand-in for the ASNE library (not served by any registry): only the members this app calls.
package com.github.gorbin.asne.core.listener;

import com.github.gorbin.asne.core.AccessToken;

public interface OnRequestAccessTokenCompleteListener {

    void onRequestAccessTokenComplete(int socialNetworkID, AccessToken accessToken);

    void onError(int socialNetworkID, String requestID, String errorMessage, Object data);
}
