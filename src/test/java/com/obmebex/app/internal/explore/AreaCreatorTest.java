/*
 * Tests AreaCreator.createFor, which builds the tile list for an event config name, by comparing
 * each tile's eventName in order along with chosen titles, targets and extras. The hasCateg
 * preference must be stored before createFor runs, because it decides the schedule tile. With
 * true, that tile is named Programação and opens ScheduleCategoryActivity_; with false, it is
 * Agenda and opens ScheduleActivity_.
 */
package com.obmebex.app.internal.explore;

import android.app.Activity;

import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.explore.exhibitor.ExhibitorListActivity_;
import com.obmebex.app.internal.explore.schedule.ScheduleActivity_;
import com.obmebex.app.internal.explore.schedule.ScheduleCategoryActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AreaCreatorTest {

    /**
     * Built without setup(), since the tests only pass it as a context to createFor and
     * UserPrefs_.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private List<String> names(List<ExploreArea> areas) {
        List<String> names = new ArrayList<>();
        for (ExploreArea area : areas) {
            names.add(area.eventName);
        }
        return names;
    }

    private void storeHasCategories(boolean hasCategories) {
        // Writes the flag as JSON, for example {"msg":{"hasCategories":true}}, with the boolean
        // written literally as true or false.
        new UserPrefs_(activity).edit().hasCateg().put("{\"msg\":{\"hasCategories\":" + hasCategories + "}}").apply();
    }

    @Test
    public void tilesOfEachConfig() {
        storeHasCategories(true);
        List<ExploreArea> curso = AreaCreator.createFor("cursoCelafiscs2020", activity);
        // Five tiles in this order: index 0 is the live tile titled AO VIVO, and index 1 is the
        // schedule tile chosen by the stored flag.
        assertEquals("[live, Programação, Palestrantes, webview, webview2]", names(curso).toString());
        assertEquals("AO VIVO", curso.get(0).title);
        assertEquals(ScheduleCategoryActivity_.class.getName(), curso.get(1).target.getComponent().getClassName());

        List<ExploreArea> safra = AreaCreator.createFor("showSafra2020", activity);
        assertEquals(11, safra.size());
        // Index 5 of this config's eleven tiles opens the exhibitor list with the sponsors extra
        // set, which switches that screen to the sponsor title.
        assertTrue(safra.get(5).target.getBooleanExtra("sponsors", false));
        assertEquals(ExhibitorListActivity_.class.getName(), safra.get(5).target.getComponent().getClassName());

        // An unrecognized name yields the same tile names as obmebexTourDev: twelve tiles, the
        // last of which has no target and opens nothing.
        List<ExploreArea> unknown = AreaCreator.createFor("unknown", activity);
        assertEquals(names(AreaCreator.createFor("obmebexTourDev", activity)), names(unknown));
        assertEquals(12, unknown.size());
        assertNull(unknown.get(11).target);
    }

    @Test
    public void scheduleTileWithoutCategories() {
        storeHasCategories(false);
        ExploreArea schedule = AreaCreator.createFor("cursoCelafiscs2020", activity).get(1);
        assertEquals("Agenda", schedule.eventName);
        assertEquals(ScheduleActivity_.class.getName(), schedule.target.getComponent().getClassName());
    }
}
