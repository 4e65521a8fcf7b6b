/*
 * Declares the app-wide preference values kept for the user, such as id, token and matchmaking
 * data, with their defaults; `UserPrefs_` implements them over the default SharedPreferences.
 */
package com.obmebex.app.authentication;

import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.APPLICATION_DEFAULT)
public interface UserPrefs {

    @DefaultInt(0)
    int userId();

    @DefaultString("")
    String token();

    /**
     * Has no default annotation, so it reads as false when unset.
     */
    boolean hasPosition();

    @DefaultString("")
    String userObject();

    @DefaultString("")
    String lastTimetoken();

    @DefaultString("")
    String hasCateg();

    @DefaultString("")
    String matchmakingUser();

    @DefaultString("")
    String matchmakingEnterpriseUser();

    @DefaultString("")
    String matchmakingLoggedUser();
}
