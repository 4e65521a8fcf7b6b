/*
 * Builds the ordered list of tiles for the explore screen, one list per event configuration key.
 * createFor picks a builder by key, and each builder adds tiles in display order. Each tile pairs
 * an upper-cased title, a background drawable, a ready-made Intent and an event name that
 * ExploreFragment logs on tap. Every builder reads the stored categories payload to choose between
 * two schedule screens. The builders share no state, so each call builds a fresh list with new
 * Intents.
 */
package com.obmebex.app.internal.explore;

import android.app.Activity;

import com.google.gson.Gson;
import com.obmebex.app.R;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.explore.exhibitor.ExhibitorListActivity_;
import com.obmebex.app.internal.explore.livestream.LiveStreamListActivity_;
import com.obmebex.app.internal.explore.meetings.RoomsListActivity_;
import com.obmebex.app.internal.explore.schedule.ScheduleActivity_;
import com.obmebex.app.internal.explore.schedule.ScheduleCategoryActivity_;
import com.obmebex.app.internal.explore.speakers.SpeakerListActivity_;
import com.obmebex.app.internal.explore.summary.SummaryListActivity_;

import java.util.ArrayList;
import java.util.List;

public class AreaCreator {

    /**
     * Returns the tile list for a configuration key. The key must not be null, because a switch on
     * a String throws on null. A key that matches no case, such as a misspelled one, gets the same
     * list as "obmebexTourDev".
     */
    public static List<ExploreArea> createFor(String config, Activity activity) {
        switch (config) {
            case "obmebexTourDev":
                return createsinappseTourDevAreas(activity);
            case "showSafra2020":
                return createshowSafra2020Areas(activity);
            case "cursoCelafiscs2020":
                return createcursoCelafiscs2020Areas(activity);
        }

        // Fallback for unknown keys. The first case also returns this list, so there is one
        // default list.
        return createsinappseTourDevAreas(activity);
    }

    /**
     * Builds five tiles in this order: live, schedule, speakers and two custom web pages. This is
     * the list ExploreFragment currently asks for.
     */
    private static List<ExploreArea> createcursoCelafiscs2020Areas(Activity activity) {
        List<ExploreArea> exploreAreas = new ArrayList<>();
        // The event name here is lower-case "live", while the tour list uses "Live". Analytics
        // therefore records the two lists' live tiles under different item names.
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.live_title_menu).toUpperCase(), R.drawable.livestream_bg, LiveStreamListActivity_.intent(activity).get(),"live"));

        // Reads the categories flag saved in user prefs as a JSON string. It must hold a payload
        // with a msg object, because a missing value makes Gson return null and the getMsg call
        // below then fails.
        String hasCategoriesString = (new UserPrefs_(activity)).hasCateg().get();
        HasCategoriesPayload hasCategoriesPayload = new Gson().fromJson(hasCategoriesString, HasCategoriesPayload.class);
        // With categories, the tile opens the category picker and logs "Programação". Without
        // them, it opens the flat schedule and logs "Agenda". Title and image are the same in both
        // cases, so only the target and the event name differ.
        if (hasCategoriesPayload.getMsg().hasCategories()) {
            exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.schedule_title_menu).toUpperCase(), R.drawable.schedule_bg, ScheduleCategoryActivity_.intent(activity).get(),"Programação"));
        } else {
            exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.schedule_title_menu).toUpperCase(), R.drawable.schedule_bg, ScheduleActivity_.intent(activity).get(),"Agenda"));
        }
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.speakers_title_menu).toUpperCase(), R.drawable.speakers_bg, SpeakerListActivity_.intent(activity).get(),"Palestrantes"));
        // Both web tiles open WebViewCustomActivity. The event name, which createExploreArea puts
        // on the intent, tells them apart.
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom_title_menu).toUpperCase(), R.drawable.webview_bg, WebViewCustomActivity_.intent(activity).get(),"webview"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom2_title_menu).toUpperCase(), R.drawable.webview_2_bg, WebViewCustomActivity_.intent(activity).get(),"webview2"));
        return exploreAreas;
    }

    /**
     * Builds eleven tiles and has no live tile. The schedule choice comes first, then speakers,
     * exhibitors, two map tiles, sponsors, three web pages, summary and a fourth web page.
     */
    private static List<ExploreArea> createshowSafra2020Areas(Activity activity) {
        List<ExploreArea> exploreAreas = new ArrayList<>();

        String hasCategoriesString = (new UserPrefs_(activity)).hasCateg().get();
        HasCategoriesPayload hasCategoriesPayload = new Gson().fromJson(hasCategoriesString, HasCategoriesPayload.class);
        if (hasCategoriesPayload.getMsg().hasCategories()) {
            exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.schedule_title_menu).toUpperCase(), R.drawable.schedule_bg, ScheduleCategoryActivity_.intent(activity).get(),"Programação"));
        } else {
            exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.schedule_title_menu).toUpperCase(), R.drawable.schedule_bg, ScheduleActivity_.intent(activity).get(),"Agenda"));
        }
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.speakers_title_menu).toUpperCase(), R.drawable.speakers_bg, SpeakerListActivity_.intent(activity).get(),"Palestrantes"));
        // Exhibitors and Sponsors open the same list screen. The Sponsors tile below sets
        // sponsors(true) on its intent to switch that screen's mode.
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.exhibitor_title_menu).toUpperCase(), R.drawable.exhibitors_bg, ExhibitorListActivity_.intent(activity).get(),"Exhibitors"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.map_title_menu).toUpperCase(), R.drawable.map_bg, MapActivity_.intent(activity).get(),"Mapa"));
        // This tile and the one above open MapActivity with identical intents. They differ only in
        // title, image and event name ("Mapa" and "Map").
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.google_maps_title_menu).toUpperCase(), R.drawable.google_bg, MapActivity_.intent(activity).get(),"Map"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.sponsor_title_menu).toUpperCase(), R.drawable.sponsors_bg, ExhibitorListActivity_.intent(activity).sponsors(true).get(),"Sponsors"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom_title_menu).toUpperCase(), R.drawable.webview_bg, WebViewCustomActivity_.intent(activity).get(),"webview"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom2_title_menu).toUpperCase(), R.drawable.webview_2_bg, WebViewCustomActivity_.intent(activity).get(),"webview2"));
        // Each web tile has its own event name, which WebViewCustomActivity switches on to pick
        // its title and page.
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom3_title_menu).toUpperCase(), R.drawable.webview_3_bg, WebViewCustomActivity_.intent(activity).get(),"webview3"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.summary_title_menu).toUpperCase(), R.drawable.summary_bg, SummaryListActivity_.intent(activity).get(),"Summary"));
        // webview4 comes after the summary tile, so the list order is not grouped by screen type.
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom4_title_menu).toUpperCase(), R.drawable.webview_4_bg, WebViewCustomActivity_.intent(activity).get(),"webview4"));
        return exploreAreas;
    }

    /**
     * Builds the default list of twelve tiles, ending with meetings and a footer tile. createFor
     * returns it for "obmebexTourDev" and for any unknown key.
     */
    private static List<ExploreArea> createsinappseTourDevAreas(Activity activity) {
        List<ExploreArea> exploreAreas = new ArrayList<>();
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.live_title_menu).toUpperCase(), R.drawable.livestream_bg, LiveStreamListActivity_.intent(activity).get(),"Live"));

        String hasCategoriesString = (new UserPrefs_(activity)).hasCateg().get();
        HasCategoriesPayload hasCategoriesPayload = new Gson().fromJson(hasCategoriesString, HasCategoriesPayload.class);
        if (hasCategoriesPayload.getMsg().hasCategories()) {
            exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.schedule_title_menu).toUpperCase(), R.drawable.schedule_bg, ScheduleCategoryActivity_.intent(activity).get(),"Programação"));
        } else {
            exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.schedule_title_menu).toUpperCase(), R.drawable.schedule_bg, ScheduleActivity_.intent(activity).get(),"Agenda"));
        }
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.speakers_title_menu).toUpperCase(), R.drawable.speakers_bg, SpeakerListActivity_.intent(activity).get(),"Palestrantes"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.summary_title_menu).toUpperCase(), R.drawable.summary_bg, SummaryListActivity_.intent(activity).get(),"Summary"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.exhibitor_title_menu).toUpperCase(), R.drawable.exhibitors_bg, ExhibitorListActivity_.intent(activity).get(),"Exhibitors"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.sponsor_title_menu).toUpperCase(), R.drawable.sponsors_bg, ExhibitorListActivity_.intent(activity).sponsors(true).get(),"Sponsors"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.map_title_menu).toUpperCase(), R.drawable.map_bg, MapActivity_.intent(activity).get(),"Mapa"));
        // The News tile opens WebViewActivity, not WebViewCustomActivity, so the custom page
        // switch does not apply to it.
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webview_title_menu).toUpperCase(), R.drawable.facebook_bg, WebViewActivity_.intent(activity).get(),"News"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom_title_menu).toUpperCase(), R.drawable.webview_bg, WebViewCustomActivity_.intent(activity).get(),"webview"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.webviewcustom2_title_menu).toUpperCase(), R.drawable.webview_2_bg, WebViewCustomActivity_.intent(activity).get(),"webview2"));
        exploreAreas.add(ExploreArea.createExploreArea(activity.getString(R.string.meetings_title_menu).toUpperCase(), R.drawable.meetings_bg, RoomsListActivity_.intent(activity).get(),"meetings"));
        // The footer tile has an empty title and a null target. ExploreFragment checks for a null
        // target, so tapping this tile only sends the analytics event.
        exploreAreas.add(ExploreArea.createExploreArea("", R.drawable.footer_bg, null, "Footer"));
        return exploreAreas;
    }
}
