/*
 * The restricted-access texts answer: success, msg and texts, which holds one block per language.
 */
package com.obmebex.app.api.payloads;

public class RestrictedAccessTextPayload {

    private boolean success;
    private TextsPayload texts;
    private String msg;

    public RestrictedAccessTextPayload(boolean success, TextsPayload texts, String msg) {
        this.success = success;
        this.texts = texts;
        this.msg = msg;
    }
}
