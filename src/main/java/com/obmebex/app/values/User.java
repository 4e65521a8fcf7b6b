/*
 * Mutable user record: id, name, email and a nested Position.
 */
package com.obmebex.app.values;

public class User {

    public int id;
    public String name;
    public String email;
    public Position position;
}
