/*
 * A user as the server sends it, token included. toUser copies id, name, email and a reference to
 * the same position into a new User, but not the token, which only getToken returns.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

public class UserPayload {

    private int id;
    private String name;
    private String email;
    private Position position;
    private String token;

    public User toUser() {
        User user = new User();
        user.id = id;
        user.name = name;
        user.email = email;
        user.position = position;
        return user;
    }

    public String getToken() {
        return token;
    }
}
