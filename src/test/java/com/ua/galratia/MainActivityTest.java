/*
 * Checks the home screen, launched through the package's launcher intent. It must show one tile
 * per caps series, seed an all-zero favourites string for any series that lacks one, link to a
 * privacy policy, and open CapsSeries with the tapped series index. startApp and preferences are
 * static so CapsSeriesTest can reuse them. Both work on the application's default shared
 * preferences, which tests seed before starting the app.
 */
package com.ua.galratia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Starts the app the way the launcher does, through the manifest's launcher activity.
    static MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ua.galratia");
        // Fails early if the manifest's launcher entry points anywhere but MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static SharedPreferences preferences() {
        // This is the store the app reads favourites from, keyed by series name such as
        // "red_series".
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeGridShowsOneTilePerSeries() {
        GridView grid = startApp().findViewById(R.id.gridView);
        // The column width is requested as 150 dp; at density 1.5 that is 225 pixels, truncated by
        // the int cast.
        assertEquals((int) (150 * Resources.getSystem().getDisplayMetrics().density), grid.getRequestedColumnWidth());
        assertEquals(2, grid.getChildCount());
        String[] names = {"Red caps", "Green caps"};
        int[] icons = {R.drawable.red_series, R.drawable.green_series};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.letters)).getText().toString());
            ImageView icon = grid.getChildAt(i).findViewById(R.id.icons);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void seedsZerosOnlyForSeriesWithoutFavourites() {
        // Only the green series starts empty, so only it gets zeros, one per cap: its four caps
        // give "0000", while the seeded "101" is left as it was.
        preferences().edit().putString("red_series", "101").commit();
        startApp();
        assertEquals("101", preferences().getString("red_series", null));
        assertEquals("0000", preferences().getString("green_series", null));
    }

    @Test
    public void privacyPolicyLinkOpensThePolicy() {
        MainActivity activity = startApp();
        TextView link = activity.findViewById(R.id.textview);
        assertEquals("Privacy policy", link.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.colorLink), link.getCurrentTextColor());
        link.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://app.example/privacy-policy.html"), intent.getData());
    }

    @Test
    public void tileOpensItsSeries() {
        MainActivity activity = startApp();
        GridView grid = activity.findViewById(R.id.gridView);
        // Position 1 is the green tile, and its index travels as the "numberCapsSeries" extra; -1
        // below would mean the extra was missing.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CapsSeries.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("numberCapsSeries", -1));
    }
}
