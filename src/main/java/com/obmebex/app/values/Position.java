/*
 * Mutable id and name pair, loaded and saved by LoginRepository and held by User.
 */
package com.obmebex.app.values;

public class Position {

    public int id;
    public String name;
}
