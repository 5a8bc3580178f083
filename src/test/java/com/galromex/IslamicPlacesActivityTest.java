/*
 * Robolectric tests of the places grid activity and the list it opens. They check the title and
 * tiles, tap handling with and without an interstitial, closing, and the rows fetched from a
 * NearbySearchServer on the loopback address.
 */
package com.galromex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import nearby.NearbySearchServer;
import nearby.NearbySearchServer.Place;

@RunWith(RobolectricTestRunner.class)
public class IslamicPlacesActivityTest {

    private final IslamicPlacesActivity activity = Robolectric.buildActivity(IslamicPlacesActivity.class).setup().get();

    /**
     * Pops the next started intent, so each call uses up one started activity.
     */
    private PlaceItem opened() {
        return (PlaceItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("itemSelected");
    }

    @Test
    public void startShowsTitleAndTwentyTiles() {
        ListAdapter tiles = activity.mGridView.getAdapter();
        TextView first = (TextView) tiles.getView(0, null, null);
        assertEquals("Nearby Places", activity.getActionBar().getTitle());
        // The count and two names are joined so one assertion checks all three: 20 tiles, "Hotels"
        // first and "University" at index 19.
        assertEquals("20 Hotels University", tiles.getCount() + " " + first.getText() + " " + ((PlaceItem) tiles.getItem(19)).getPlaceName());
        // Index 1 of the compound drawables is the top one, which PlaceGridAdapter sets.
        assertEquals(R.drawable.places_0, shadowOf(first.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void tapOpensListOnceInterstitialClosesOrAtOnceWithoutOne() {
        activity.mGridView.performItemClick(null, 11, 11);
        // The first tap starts nothing until the main looper runs posted work; the interstitial
        // stub posts its close callback there.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertEquals("Hospitals", opened().getPlaceName());
        // This second tap opens at once with no idle in between, since the stub's show() left the
        // ad unloaded.
        activity.mGridView.performItemClick(null, 3, 3);
        PlaceItem item = opened();
        assertEquals("Banks", item.getPlaceName());
        assertTrue(item.getPlaceLink().endsWith("&type=bank"));
    }

    @Test
    public void upArrowAndBackFinish() {
        IslamicPlacesActivity other = Robolectric.buildActivity(IslamicPlacesActivity.class).setup().get();
        // android.R.id.home is the up arrow in the action bar.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        other.onBackPressed();
        assertTrue(activity.isFinishing() && other.isFinishing());
    }

    private static ListAdapter listFromTap(NearbySearchServer server) throws Exception {
        var grid = Robolectric.buildActivity(IslamicPlacesActivity.class);
        // Set before setup() so the activity's lifecycle already uses the loopback server address.
        grid.get().GooglePlacesURL = server.url;
        grid.setup().get().mGridView.performItemClick(null, 5, 5);
        // Runs any posted ad-close callback so the list activity gets started.
        shadowOf(getMainLooper()).idle();
        var list = Robolectric.buildActivity(IslamicPlacesListNearBy.class, shadowOf(grid.get()).getNextStartedActivity()).setup().get();
        // The list loads on a background thread, so this polls up to 200 times 25 ms (about 5 s);
        // each idle runs the runOnUiThread post that sets the adapter.
        for (int wait = 0; wait < 200 && list.mListView.getAdapter() == null; wait++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return list.mListView.getAdapter();
    }

    @Test
    public void listShowsMatchingPlacesNearestFirstAndNoneWithoutLocation() throws Exception {
        var server = new NearbySearchServer(new Place("City ATM", "Far Road", 24.8, 46.8, "atm"),
                new Place("Corner ATM", "Near Street", 24.71, 46.7, "bank", "atm"),
                new Place("Cash Point", "", 24.7, 46.7, "atm"), new Place("ATM Bank", "", 24.7, 46.7, "bank"));
        // With no stored location the server answers INVALID_REQUEST, and the list adds rows only
        // on OK, so it stays empty.
        assertEquals(0, listFromTap(server).getCount());
        // Stores a location as strings under the "LatLng" preferences, so the next tap sends one.
        RuntimeEnvironment.getApplication().getSharedPreferences("LatLng", 0).edit()
                .putString("lat", "24.7").putString("lng", "46.7").commit();
        ListAdapter rows = listFromTap(server);
        server.stop();
        // Corner ATM is 0.01 away; City ATM is hypot(0.1, 0.1·cos 24.7° ≈ 0.091) ≈ 0.135 away, so
        // Corner ATM sorts first.
        assertEquals(2, rows.getCount());
        assertEquals("Corner ATM\nNear Street, City ATM\nFar Road", rows.getItem(0) + ", " + rows.getItem(1));
    }
}
