/*
 * Checks the generated UserPrefs_ defaults: 0 for userId, empty strings for token and hasCateg,
 * and false for hasPosition. It then checks that values written through one editor chain and
 * applied are read back by a new UserPrefs_ on the same application.
 */
package com.obmebex.app.authentication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {

    @Test
    public void defaultsThenEditAndApply() {
        UserPrefs_ prefs = new UserPrefs_(RuntimeEnvironment.getApplication());
        assertEquals(0, (int) prefs.userId().get());
        assertEquals("", prefs.token().get());
        assertFalse(prefs.hasPosition().get());
        assertEquals("", prefs.hasCateg().get());

        // All puts go through one editor and are stored on apply. matchmakingLoggedUser is never
        // written here, so it must still read as its empty default.
        prefs.edit().userId().put(7).token().put("abc").hasPosition().put(true).apply();
        UserPrefs_ again = new UserPrefs_(RuntimeEnvironment.getApplication());
        assertEquals(7, (int) again.userId().get());
        assertEquals("abc", again.token().get());
        assertTrue(again.hasPosition().get());
        assertEquals("", again.matchmakingLoggedUser().get());
    }
}
