/*
 * Gives typed access to the app's default SharedPreferences, with one accessor per `UserPrefs`
 * method, each keyed by that method's name. Reads go through the field objects returned by the
 * outer class, each carrying its default. Writes go through `edit()`, whose `UserPrefsEditor_`
 * returns field editors typed to itself, so puts can be chained and then applied together. The key
 * strings in the reader and the editor must stay identical, or writes land under a key that the
 * getters never read.
 */
package com.obmebex.app.authentication;

import android.preference.PreferenceManager;

public final class UserPrefs_
    extends org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
{


    public UserPrefs_(android.content.Context context) {
        // Uses the default SharedPreferences for the context, so any other code that reads the
        // default preferences sees the same values.
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public UserPrefsEditor_ edit() {
        // Each call creates a new editor over the same preferences, so edits made on separate
        // editors are applied separately.
        return new UserPrefsEditor_(getSharedPreferences());
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField userId() {
        // When the key is absent this returns 0, so an unset id and a stored 0 read the same.
        return intField("userId", 0);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField token() {
        // An empty string stands for "not stored" for this key and for every string field below.
        return stringField("token", "");
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField hasPosition() {
        // False is the default here because `UserPrefs` declares none for this value.
        return booleanField("hasPosition", false);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField userObject() {
        return stringField("userObject", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField lastTimetoken() {
        return stringField("lastTimetoken", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField hasCateg() {
        return stringField("hasCateg", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField matchmakingUser() {
        return stringField("matchmakingUser", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField matchmakingEnterpriseUser() {
        return stringField("matchmakingEnterpriseUser", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField matchmakingLoggedUser() {
        return stringField("matchmakingLoggedUser", "");
    }

    /**
     * Editor fields take only the key; defaults matter only when reading.
     */
    public final static class UserPrefsEditor_
        extends org.androidannotations.api.sharedpreferences.EditorHelper<UserPrefsEditor_>
    {


        /**
         * Package-private, so code outside this package gets an editor only through `edit()`.
         */
        UserPrefsEditor_(android.content.SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserPrefsEditor_> userId() {
            return intField("userId");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserPrefsEditor_> token() {
            return stringField("token");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<UserPrefsEditor_> hasPosition() {
            return booleanField("hasPosition");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserPrefsEditor_> userObject() {
            return stringField("userObject");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserPrefsEditor_> lastTimetoken() {
            return stringField("lastTimetoken");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserPrefsEditor_> hasCateg() {
            return stringField("hasCateg");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserPrefsEditor_> matchmakingUser() {
            return stringField("matchmakingUser");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserPrefsEditor_> matchmakingEnterpriseUser() {
            return stringField("matchmakingEnterpriseUser");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserPrefsEditor_> matchmakingLoggedUser() {
            return stringField("matchmakingLoggedUser");
        }

    }

}
