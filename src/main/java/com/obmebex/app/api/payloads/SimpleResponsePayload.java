/*
 * The plain answer of many action calls: a success flag, read by isSuccess, and a message.
 */
package com.obmebex.app.api.payloads;

public class SimpleResponsePayload {

    private boolean success;
    private String msg;

    public SimpleResponsePayload(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
