/*
 * Drives the caps series screen the way a user reaches it: each test starts the home activity,
 * taps a home tile, builds CapsSeries from the intent that tap started, and then inspects its
 * grid. Favourites live in the default shared preferences as one string per series, with one
 * character per cap and '1' marking a checked cap. Tests seed that string before opening a series
 * and read it back after taps. Ads are checked through the banner's text and through the delayed
 * finish after a back press.
 */
package com.ua.galratia;

import static com.ua.galratia.MainActivityTest.preferences;
import static com.ua.galratia.MainActivityTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CapsSeriesTest {

    // Opens series i with the intent that a tap on its home tile starts.
    private static CapsSeries openSeries(int i) {
        MainActivity home = startApp();
        GridView tiles = home.findViewById(R.id.gridView);
        tiles.performItemClick(tiles.getChildAt(i), i, i);
        // Building from the started intent, rather than a fresh one, carries the home tile's
        // extras, so tile 0 opens the red series and tile 1 the green one.
        return Robolectric.buildActivity(CapsSeries.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static GridView caps(CapsSeries series) {
        return series.findViewById(R.id.gridView);
    }

    private static CheckBox checkBox(GridView caps, int position) {
        return caps.getChildAt(position).findViewById(R.id.checkBox);
    }

    private static void tap(GridView caps, int position) {
        caps.performItemClick(caps.getChildAt(position), position, position);
    }

    @Test
    public void seriesShowsItsCapsWithSavedFavourites() {
        // Tracing "1x01": '1' checks caps 1 and 4, while '0' and 'x' both leave caps 2 and 3
        // unchecked, which gives the expected array below.
        preferences().edit().putString("green_series", "1x01").commit();
        GridView caps = caps(openSeries(1));
        assertEquals(4, caps.getChildCount());
        int[] icons = {R.drawable.green_cap1, R.drawable.green_cap2, R.drawable.green_cap3, R.drawable.green_cap4};
        boolean[] checked = {true, false, false, true};
        for (int p = 0; p < 4; p++) {
            ImageView icon = caps.getChildAt(p).findViewById(R.id.icons);
            assertEquals(icons[p], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Captions are numbered from one, so position 0 reads "# 1".
            assertEquals("# " + (p + 1), ((TextView) caps.getChildAt(p).findViewById(R.id.letters)).getText().toString());
            assertEquals(checked[p], checkBox(caps, p).isChecked());
        }
    }

    @Test
    public void tapTogglesAndSavesFavourite() {
        preferences().edit().putString("red_series", "100").commit();
        GridView caps = caps(openSeries(0));
        // Tapping position 1 flips the second character, so "100" becomes "110", and a centred
        // toast shows that cap's icon.
        tap(caps, 1);
        assertTrue(checkBox(caps, 1).isChecked());
        assertEquals("110", preferences().getString("red_series", null));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals(R.drawable.red_cap2, shadowOf(((ImageView) toast.getView()).getDrawable()).getCreatedFromResId());

        // Tapping a checked cap clears it, so "110" becomes "010".
        tap(caps, 0);
        assertFalse(checkBox(caps, 0).isChecked());
        assertEquals("010", preferences().getString("red_series", null));
    }

    @Test
    public void favouritesAreCheckedWhenSeriesOpensAgain() {
        // No string is seeded, so the tap lands on the zeros MainActivity writes at start;
        // reopening through the home screen must read the saved '1' back.
        tap(caps(openSeries(0)), 2);
        GridView caps = caps(openSeries(0));
        assertFalse(checkBox(caps, 1).isChecked());
        assertTrue(checkBox(caps, 2).isChecked());
    }

    @Test
    public void seriesLoadsBannerAd() {
        ViewGroup banner = openSeries(0).findViewById(R.id.adView);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void backShowsInterstitialThenFinishes() {
        CapsSeries series = openSeries(0);
        series.onBackPressed();
        assertFalse(series.isFinishing());
        // The close callback is posted to the main looper, so the activity finishes only once that
        // looper is idled and must still be running before then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(series.isFinishing());
    }
}
