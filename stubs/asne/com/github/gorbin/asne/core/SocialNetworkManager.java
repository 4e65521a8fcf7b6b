// Stand-in for the ASNE library (not served by any registry): only the members this app calls.
package com.github.gorbin.asne.core;

public class SocialNetworkManager {

    public SocialNetwork getSocialNetwork(int id) {
        return new SocialNetwork(id);
    }
}
