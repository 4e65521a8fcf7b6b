/*
 * An answer with one boolean result flag, read by isResult.
 */
package com.obmebex.app.api.payloads;

public class ResultPayload {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
