/*
 * Follows the launch path: SplashActivity must start Main_IT and finish. Each chosen row of
 * Main_IT must then store its position and start Main2Activity, whose flContent shows the fragment
 * for that index (1 bilinear, 4 spline).
 */
package com.privelor.interpolationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsThroughMainITToTheChosenCalculator() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_IT.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Main_IT main = Robolectric.buildActivity(Main_IT.class, started).setup().get();
        ListView list = (ListView) main.findViewById(R.id.list);
        int[] indexes = {1, 4};
        Class<?>[] fragments = {Bilineal_fragment.class, Spline_Fragment.class};
        for (int k = 0; k < indexes.length; k++) {
            // performItemClick runs onItemClick, so the stored index equals the row position.
            shadowOf(list).performItemClick(indexes[k]);
            // The default −1 makes a missing write fail instead of matching.
            assertEquals(indexes[k], main.getSharedPreferences("ListItem", Context.MODE_PRIVATE).getInt("index", -1));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own click.
            Intent chosen = shadowOf(main).getNextStartedActivity();
            assertEquals(Main2Activity.class.getName(), chosen.getComponent().getClassName());
            Main2Activity screen = Robolectric.buildActivity(Main2Activity.class, chosen).setup().get();
            assertEquals(fragments[k], screen.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());
        }
    }
}
