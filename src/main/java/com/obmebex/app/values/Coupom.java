/*
 * Holds a code and a name; create sets both in one call without checking either.
 */
package com.obmebex.app.values;

public class Coupom {

    public String code;
    public String name;

    public static Coupom create(String code, String name) {
        Coupom coupom = new Coupom();
        coupom.code = code;
        coupom.name = name;
        return coupom;
    }
}
