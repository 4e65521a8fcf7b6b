/*
 * Shows the explore tiles in a list and handles taps on them. After the views are injected, it
 * builds the tile list from the fixed "cursoCelafiscs2020" key and sets it on an ExploreAdapter.
 * Each tap first logs the tile's event name to analytics and then starts the tile's Intent.
 * Matchmaking tiles are the exception: they skip the login screen when a matchmaking user is
 * already stored.
 */
package com.obmebex.app.internal.explore;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obmebex.app.R;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.payloads.MatchmakingUserDataPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.explore.matchmaking.MatchmakingMainActivity_;
import com.obmebex.app.internal.explore.notifications.NotificationHistoryActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;

@EFragment(R.layout.explore_fragment)
public class ExploreFragment extends Fragment {

    @ViewById(R.id.explore_list)
    protected ListView exploreList;

    @AfterViews
    protected void loadExploreAreas() {
        setHasOptionsMenu(true);
        ExploreAdapter adapter = new ExploreAdapter(createExploreAreas(), getActivity());
        exploreList.setAdapter(adapter);
    }

    /**
     * The key is fixed, so changing which event's tiles appear means changing this string.
     */
    private List<ExploreArea> createExploreAreas() { return AreaCreator.createFor("cursoCelafiscs2020", getActivity()); }

    @Click(R.id.notifications)
    protected void openNotifications() {
        startActivity(new Intent(getActivity(), NotificationHistoryActivity_.class));
    }

    @ItemClick(R.id.explore_list)
    protected void exploreListItemClicked(ExploreArea exploreArea) {
        // Logged before any navigation check, so every tap is counted, including taps on tiles
        // with a null target.
        sendEventOfClickInSection(exploreArea.eventName);
        // Compared in lower case, so "Matchmaking" and "MATCHMAKING" also take this branch.
        if (exploreArea.eventName.toLowerCase().equals("matchmaking")) {
            UserPrefs_ prefs_ = new UserPrefs_(getActivity());
            MatchmakingUserDataPayload userDataPayload = new Gson().fromJson(prefs_.matchmakingLoggedUser().get(), MatchmakingUserDataPayload.class);

            // A stored user with id 0 counts as not logged in, the same as no stored user.
            if (userDataPayload != null && userDataPayload.getUserId() != 0) { // Already logged in
                Intent mIntent = MatchmakingMainActivity_.intent(getActivity()).get();
                // SINGLE_TOP reuses the matchmaking screen if it is already on top, instead of
                // stacking a second copy.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            } else {
                if (exploreArea.target != null) { // Not logged in
                    startActivity(exploreArea.target);
                }
            }
        } else {
            if (exploreArea.target != null) {
                startActivity(exploreArea.target);
            }
        }
    }

    private static void sendEventOfClickInSection(String eventName) {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("item_name", eventName);
        AnalyticsHolder.registerEvent("section_item_selected", eventParams);
    }
}
