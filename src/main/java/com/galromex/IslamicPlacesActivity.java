/*
 * Shows a grid of nearby-place categories and opens a list screen for the one the user taps.
 * onCreate reads the saved latitude and longitude from the "LatLng" preferences and builds one
 * Places nearby-search URL per category. It then fills mList with PlaceItem objects, which the
 * PlaceGridAdapter displays. A click passes the chosen PlaceItem to IslamicPlacesListNearBy,
 * showing the interstitial ad first when one has loaded and waiting for it to close. Two banner
 * AdViews load on creation, and a back press requests a fresh interstitial.
 */
package com.galromex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class IslamicPlacesActivity extends AppCompatActivity {

    GridView mGridView;
    PlaceGridAdapter adapter;
    /**
     * Filled in onCreate and read again in the click handler by grid position, so its order must
     * match the grid's.
     */
    ArrayList<PlaceItem> mList = new ArrayList<PlaceItem>();
    /**
     * Index i pairs with nearbyPlacesURL[i] and the image name places_i, so reordering one array
     * without the others mismatches them.
     */
    String[] namesList = {"Hotels", "Petrol Pumps", "Airports", "Banks", "Bus Stands", "ATM", "Beauty Salons",
            "Doctors", "Furniture Stores", "Super Markets", "Gym", "Hospitals", "Library", "Food Delivery",
            "Mosques", "Cinemas", "Parks", "Pharmacy", "Police Stations", "University"};

    /**
     * Ends with '&' so the location and type parameters appended in onCreate join as further query
     * parameters; results are ranked by distance.
     */
    public String GooglePlacesURL = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?key=YOUR_GOOGLE_PLACES_API_KEY&rankby=distance&";
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private AdView mAdVieww;

    /**
     * Needed because Window.setStatusBarColor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_islamic_places);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.matte)));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Nearby Places");
        getWindow().setStatusBarColor(getResources().getColor(R.color.matte));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mGridView = findViewById(R.id.places_grid);
        adapter = new PlaceGridAdapter(this, mList);
        mGridView.setAdapter(adapter);
        // Empties the list so the loop below starts from no items.
        mList.clear();

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdVieww = findViewById(R.id.adVieww);
        mAdVieww.loadAd(new AdRequest.Builder().build());

        // Coordinates are stored as strings; if a key is missing, the empty default produces a
        // parameter such as "location=,".
        SharedPreferences prefs = getSharedPreferences("LatLng", MODE_PRIVATE);
        String lat = prefs.getString("lat","");
        String lng = prefs.getString("lng","");

        // One search URL per entry of namesList, in the same order
        String[] nearbyPlacesURL = {GooglePlacesURL + "location=" + lat + "," + lng + "&name=restaurant",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=gas_station",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=airport&name=airport",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=bank",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=bus_station",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=atm&name=atm",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=beauty_salon",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=doctor",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=furniture_store",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=grocery_or_supermarket",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=gym",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=hospital",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=library",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=meal_delivery|meal_takeaway",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=mosque",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=movie_theater",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=park",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=pharmacy",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=police",
                GooglePlacesURL + "location=" + lat + "," + lng + "&type=university"};
        // The loop runs over namesList.length (20), so nearbyPlacesURL must have at least that
        // many entries or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesList.length; i++) {
            PlaceItem item = new PlaceItem();

            item.setPlaceName(namesList[i]);
            // The image is named by position; for example, index 14 gives "places_14".
            item.setPlaceImage("places_"+i);
            item.setPlaceLink(nearbyPlacesURL[i]);

            mList.add(item);
        }
        // Refreshes the grid once, after all items are added.
        adapter.notifyDataSetChanged();

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // With a loaded interstitial, the next screen opens only after the ad is
                // dismissed; otherwise it opens at once. Because i is final, the listener can
                // still read it when the ad closes.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            PlaceItem item = mList.get(i);
                            // This putExtra call compiles only if PlaceItem is Serializable or
                            // Parcelable; the receiver reads it under the key "itemSelected".
                            startActivity(new Intent(IslamicPlacesActivity.this, IslamicPlacesListNearBy.class).putExtra("itemSelected", item));
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                        }
                    });

                } else {

                    PlaceItem item = mList.get(i);
                    startActivity(new Intent(IslamicPlacesActivity.this, IslamicPlacesListNearBy.class).putExtra("itemSelected", item));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }

            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Requests a new interstitial after finishing.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
        }
