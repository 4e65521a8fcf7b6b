/*
 * The code-check answer, where success and authorized are separate flags and error and msg carry
 * text; Gson fills the fields without running the constructor.
 */
package com.obmebex.app.api.payloads;

public class CheckCodePayload {

    private boolean success;
    private String error;
    private String msg;
    private boolean authorized;

    public CheckCodePayload(boolean success, String error, String msg, boolean authorized) {
        this.success = success;
        this.error = error;
        this.msg = msg;
        this.authorized = authorized;
    }
}
