/*
 * Mutable guest record: an id, a name and a status string, listed in Meeting.
 */
package com.obmebex.app.values;

public class Guest {

    public int id;
    public String name;
    public String status;
}
