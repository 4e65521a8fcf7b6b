/*
 * Runs the restricted area's explore list against the test server after signing up, so that prefs
 * hold a user id and token. It checks the tile count and first title, the screens that taps open,
 * the analytics log line, and the notifications button. It also checks the matchmaking branch,
 * which depends on the stored matchmakingLoggedUser, and the web page chosen purely by the
 * eventName extra.
 */
package com.obmebex.app.internal.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.obmebex.app.R;
import com.obmebex.app.ServerTest;
import com.obmebex.app.authentication.RestrictedAccessActivity_;
import com.obmebex.app.internal.explore.matchmaking.MatchmakingMainActivity_;
import com.obmebex.app.internal.explore.notifications.NotificationHistoryActivity_;
import com.obmebex.app.internal.explore.schedule.ScheduleCategoryActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExploreScreenTest extends ServerTest {

    /**
     * Builds the tile view through the adapter so the click carries a view, then returns the next
     * started intent, or null if the click started none.
     */
    private Intent tap(Activity activity, ListView tiles, int position) {
        tiles.performItemClick(tiles.getAdapter().getView(position, null, tiles), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreens() {
        signUp("ana");
        Activity activity = Robolectric.buildActivity(RestrictedAccessActivity_.class).setup().get();
        // Lets work posted during setup finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView tiles = activity.findViewById(R.id.explore_list);
        assertEquals(5, tiles.getAdapter().getCount());
        assertEquals("AO VIVO", ((TextView) tiles.getAdapter().getView(0, null, tiles)).getText().toString());
        assertEquals(ScheduleCategoryActivity_.class.getName(), tap(activity, tiles, 1).getComponent().getClassName());

        // Clearing earlier logs makes index 0 below the analytics line from this tap.
        ShadowLog.clear();
        Intent web = tap(activity, tiles, 4);
        assertEquals(WebViewCustomActivity_.class.getName(), web.getComponent().getClassName());
        // createExploreArea put this extra on the target when the tile was built.
        assertEquals("webview2", web.getStringExtra("eventName"));
        // Each tap logs under the Analytics tag as section_item_selected, with item_name set to
        // the tile's eventName.
        assertEquals("section_item_selected {item_name=webview2}", ShadowLog.getLogsForTag("Analytics").get(0).msg);

        activity.findViewById(R.id.notifications).performClick();
        assertEquals(NotificationHistoryActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void matchmakingTileOpensTheMatchmakingOfALoggedUser() {
        signUp("ana");
        Activity activity = Robolectric.buildActivity(RestrictedAccessActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExploreFragment explore = (ExploreFragment) ((RestrictedAccessActivity_) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Built directly with eventName Matchmaking and MapActivity_ as its own target, so the two
        // clicks below show which screen the fragment chooses.
        ExploreArea matchmaking = ExploreArea.createExploreArea("MATCHMAKING", R.drawable.meetings_bg, new Intent(activity, MapActivity_.class), "Matchmaking");

        explore.exploreListItemClicked(matchmaking);
        // With no matchmakingLoggedUser stored, the click opens the area's own target.
        assertEquals(MapActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        prefs().edit().matchmakingLoggedUser().put("{\"userId\":1}").apply();
        // Once matchmakingLoggedUser holds a JSON user, the same area opens
        // MatchmakingMainActivity_ instead.
        explore.exploreListItemClicked(matchmaking);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchmakingMainActivity_.class.getName(), opened.getComponent().getClassName());
        // The equality means single-top is the only flag set on that intent.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, opened.getFlags());
    }

    @Test
    public void webPageByEventName() {
        // The eventName extra alone picks the title and the address: webview2 gives the symposium
        // page, and webview gives the event's Facebook page.
        Activity symposium = Robolectric.buildActivity(WebViewCustomActivity_.class,
                new Intent().putExtra("eventName", "webview2")).setup().get();
        assertEquals("Simpósio", ((WebViewCustomActivity) symposium).getSupportActionBar().getTitle().toString());
        assertEquals("https://www.symposium.example", shadowOf((android.webkit.WebView) symposium.findViewById(R.id.webview)).getLastLoadedUrl());

        Activity facebook = Robolectric.buildActivity(WebViewCustomActivity_.class, new Intent().putExtra("eventName", "webview")).setup().get();
        assertEquals("Facebook do evento", ((WebViewCustomActivity) facebook).getSupportActionBar().getTitle().toString());
        assertEquals("https://www.facebook.com/exampleevent", shadowOf((android.webkit.WebView) facebook.findViewById(R.id.webview)).getLastLoadedUrl());

        // The home (up) item must finish the web page.
        shadowOf(facebook).clickMenuItem(android.R.id.home);
        assertTrue(facebook.isFinishing());
    }
}
