/*
 * Checks that Main_IT's menu items 0 and 1 start AboutActivity and moreapps, then builds each
 * screen from the intent recorded for it. The About test follows the share button to a chooser
 * wrapping ACTION_SEND, the web card to an ACTION_VIEW intent, and Home back to Main_IT with the
 * screen finishing. The moreapps test checks that the "jj" extra selects which asset page its
 * WebView loads.
 */
package com.privelor.interpolationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /** Chooses the item of Main_IT's options menu and returns the intent it starts. */
    private static Intent fromMainIT(int item, Class<?> expected) {
        Main_IT main = Robolectric.buildActivity(Main_IT.class).setup().get();
        // clickMenuItem goes through onOptionsItemSelected with this id, so the numbers passed in
        // must be the ids used in createMenu.
        shadowOf(main).clickMenuItem(item);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void about() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, fromMainIT(0, AboutActivity.class)).setup().get();

        about.findViewById(R.id.fab_about_share).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.numerictools"));

        about.findViewById(R.id.ll_card_about_2_web).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.studio.example/", web.getDataString());

        shadowOf(about).clickMenuItem(android.R.id.home);
        assertEquals(Main_IT.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    @Test
    public void moreappsLoadsThePageChosenByJj() throws IOException {
        moreapps pages = Robolectric.buildActivity(moreapps.class, fromMainIT(1, moreapps.class)).setup().get();
        // The intent from Main_IT has no "jj" extra, and spread.html loads.
        assertEquals("file:///android_asset/spread.html", shadowOf((WebView) pages.findViewById(R.id.sp)).getLastLoadedUrl());

        // jj 3 loads derivative_formulas.html, which is position 3 in the list below when counting
        // spread.html as 0.
        Intent third = new Intent(pages, moreapps.class).putExtra("jj", 3);
        pages = Robolectric.buildActivity(moreapps.class, third).setup().get();
        assertEquals("file:///android_asset/derivative_formulas.html", shadowOf((WebView) pages.findViewById(R.id.sp)).getLastLoadedUrl());

        // Every listed page must exist in assets, or open throws IOException.
        for (String page : new String[] {"spread.html", "Raices_bisection.html", "formulas_supported.html", "derivative_formulas.html", "ODE_formulas.html"}) {
            pages.getAssets().open(page).close();
        }
    }
}
