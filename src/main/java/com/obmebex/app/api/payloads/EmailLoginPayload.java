/*
 * Email and password credentials, set once in the constructor, with no accessors.
 */
package com.obmebex.app.api.payloads;

public class EmailLoginPayload {

    private String email;
    private String password;

    public EmailLoginPayload(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
