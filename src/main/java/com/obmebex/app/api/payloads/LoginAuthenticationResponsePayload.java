/*
 * The login and sign-up answer: success, user, token, the names of missing fields and msg. The
 * user stays in payload form until getUser turns it into a User.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.User;

public class LoginAuthenticationResponsePayload {

    private boolean success;
    private UserPayload user;
    private String token;
    private String[] missingFields;
    private String msg;

    /**
     * An answer with only a flag and a message: no user or token, and an empty missingFields array
     * rather than null.
     */
    public LoginAuthenticationResponsePayload(boolean success, String msg) {
        this(success, null, null, new String[0], msg);
    }

    public LoginAuthenticationResponsePayload(boolean success, UserPayload user, String token, String[] missingFields, String msg) {
        this.success = success;
        this.user = user;
        this.token = token;
        this.missingFields = missingFields;
        this.msg = msg;
    }

    public boolean wasSuccess() {
        return success;
    }

    /**
     * Needs a user: when user is null, as after the two-argument constructor, this throws
     * NullPointerException.
     */
    public User getUser() {
        return user.toUser();
    }

    public UserPayload getUsePayload() {
        return user;
    }

    public String[] getMissingFields() {
        return missingFields;
    }

    public String getMsg() {
        return msg;
    }
}
