/*
 * An answer with an integer result and a message text.
 */
package com.obmebex.app.api.payloads;

public class ResultWithMessagePayload {

    private int result;
    private String msg;

    public ResultWithMessagePayload(int result, String msg) {
        this.result = result;
        this.msg = msg;
    }
}
