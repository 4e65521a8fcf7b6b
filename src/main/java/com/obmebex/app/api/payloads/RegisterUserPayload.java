/*
 * Registration details: name, email and password, set once in the constructor, with no accessors.
 */
package com.obmebex.app.api.payloads;

public class RegisterUserPayload {

    private String name;
    private String email;
    private String password;

    public RegisterUserPayload(String name, String email, String password) {
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
