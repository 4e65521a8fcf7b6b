/*
 * The answer to the position update, filled by Gson from the keys success, user, token and msg;
 * wasSuccess reads success.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.User;

public class AuthenticationResponsePayload {

    private boolean success;
    private User user;
    private String token;
    private String msg;

    public boolean wasSuccess() {
        return success;
    }

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getMsg() {
        return msg;
    }
}
