package com.obmebex.app.api.payloads;

/**
 * The meetings API's answer: a status flag and its content under msg.
 */
public class MeetingResponsePayload<T> {

    private boolean status;
    private T msg;

    public boolean getStatus() {
        return status;
    }

    public T getMsg() {
        return msg;
    }
}
