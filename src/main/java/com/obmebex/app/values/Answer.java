/*
 * Mutable pair of an answer id and its text, listed inside Survey.
 */
package com.obmebex.app.values;

public class Answer {

    public int id;
    public String text;
}
