/*
 * Shows the places found for the PlaceItem passed in the "itemSelected" extra. A background thread
 * fetches the item's link and reads the JSON answer. Each result becomes a "name\nvicinity" row,
 * and the rows are handed to the list on the UI thread. Any failure gives an empty list.
 */
package com.galromex;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class IslamicPlacesListNearBy extends AppCompatActivity {

    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mListView = new ListView(this);
        setContentView(mListView);
        PlaceItem item = (PlaceItem) getIntent().getSerializableExtra("itemSelected");

        new Thread(() -> {
            ArrayList<String> rows = new ArrayList<>();
            try {
                // "|" is not legal in a URL.
                URL link = new URL(item.getPlaceLink().replace("|", "%7C"));
                // The "\A" delimiter makes next() return the whole response as one token; an empty
                // body throws here and ends in the catch.
                JSONObject answer = new JSONObject(new Scanner(link.openStream(), "UTF-8").useDelimiter("\\A").next());
                JSONArray results = answer.getJSONArray("results");
                // Status is checked on every pass, so a status other than OK, such as
                // ZERO_RESULTS, adds no rows.
                for (int i = 0; answer.getString("status").equals("OK") && i < results.length(); i++) {
                    rows.add(results.getJSONObject(i).optString("name") + "\n" + results.getJSONObject(i).optString("vicinity"));
                }
            } catch (Exception e) {
                // Clearing drops rows added before a failure, so a broken answer shows an empty
                // list rather than a partial one.
                rows.clear();
            }
            // The adapter must be set on the UI thread; the list has no adapter until this runs,
            // which callers can poll for.
            runOnUiThread(() -> mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows)));
        }).start();
    }
}
