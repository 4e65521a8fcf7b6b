// Stand-in for the ASNE library (not served by any registry): only the members this app calls.
package com.github.gorbin.asne.core;

public class AccessToken {

    public String token;
}
