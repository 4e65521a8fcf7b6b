/*
 * Social login details: an access token and a redirect URI, set in the constructor.
 */
package com.obmebex.app.api.payloads;

public class SocialNetworkLoginPayload {

    private String token;
    private String redirectUri;

    public SocialNetworkLoginPayload(String token, String redirectUri) {
        this.token = token;
        this.redirectUri = redirectUri;
    }
}
