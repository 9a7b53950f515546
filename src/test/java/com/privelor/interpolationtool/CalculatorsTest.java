/*
 * Robolectric tests that drive each calculator screen through its views. open stores the list
 * index the way Main_IT does, builds Main2Activity, takes the view of the fragment placed in
 * flContent and checks that its formula WebView loaded an asset that exists. Each test then types
 * text into EditTexts, clicks a calculate button and compares the result TextView's text,
 * including the error toasts.
 */
package com.privelor.interpolationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Robolectric records WebView asset loads under this prefix. open strips it to get the asset
     * path.
     */
    private static final String ASSETS = "file:///android_asset/";
    private Main2Activity activity;

    /** Stores the index as Main_IT does, starts Main2Activity and checks the formula page. */
    private View open(int index) throws IOException {
        // commit writes synchronously, so the index is stored before Main2Activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("ListItem", Context.MODE_PRIVATE)
                .edit().putInt("index", index).commit();
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.flContent).getView();
        String url = shadowOf((WebView) view.findViewById(R.id.formula)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ASSETS));
        // AssetManager.open throws IOException for a missing file, which fails the test. The
        // stream is closed at once.
        activity.getAssets().open(url.substring(ASSETS.length())).close();
        return view;
    }

    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    /** Types the values into a built data table, one x and y per row below the header. */
    private static void typeRows(View view, String... xy) {
        TableLayout table = (TableLayout) view.findViewById(R.id.TableRe);
        for (int i = 0; i < xy.length; i += 2) {
            // Row 0 is the header, so pair k goes to row k+1, and cells 1 and 2 of that row take x
            // and y. Six strings fill rows 1 to 3.
            ViewGroup row = (ViewGroup) table.getChildAt(i / 2 + 1);
            ((EditText) row.getChildAt(1)).setText(xy[i]);
            ((EditText) row.getChildAt(2)).setText(xy[i + 1]);
        }
    }

    private static String click(View view, int button, int result) {
        view.findViewById(button).performClick();
        return ((TextView) view.findViewById(result)).getText().toString();
    }

    @Test
    public void linear() throws IOException {
        View view = open(0);
        type(view, R.id.x1, "1");
        type(view, R.id.y1, "2");
        type(view, R.id.x2, "3");
        type(view, R.id.y2, "6");
        type(view, R.id.xx, "2");
        // Between (1,2) and (3,6), x=2 gives 2 + 4·(2−1)/2 = 4, shown with four decimals.
        assertEquals("4.0000", click(view, R.id.lineal, R.id.yx));
        // A blank field must produce the text "Error" plus a toast, not an exception.
        type(view, R.id.y2, "");
        assertEquals("Error", click(view, R.id.lineal, R.id.yx));
        assertEquals("Check input data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bilinear() throws IOException {
        View view = open(1);
        type(view, R.id.x1, "0");
        type(view, R.id.x2, "2");
        type(view, R.id.y1, "0");
        type(view, R.id.y2, "2");
        type(view, R.id.x1y1, "1");
        type(view, R.id.x2y1, "3");
        type(view, R.id.x1y2, "5");
        type(view, R.id.x2y2, "7");
        type(view, R.id.x, "1");
        type(view, R.id.y, "1");
        // Corner values 1, 3, 5 and 7 at the centre (1,1) weigh equally, so the result is their
        // mean, 4.
        assertEquals("4.000000", click(view, R.id.bilineal, R.id.xy));
    }

    @Test
    public void quadratic() throws IOException {
        View view = open(2);
        type(view, R.id.x1, "0");
        type(view, R.id.fx1, "1");
        type(view, R.id.x2, "1");
        type(view, R.id.fx2, "2");
        type(view, R.id.x3, "2");
        type(view, R.id.fx3, "5");
        type(view, R.id.x, "3");
        // The points (0,1), (1,2) and (2,5) lie on x²+1, so x=3 gives 10.
        assertEquals("10.000000", click(view, R.id.Qua, R.id.FX));
    }

    @Test
    public void lagrange() throws IOException {
        View view = open(3);
        type(view, R.id.ng, "3");
        // Clicking inteR builds the data table with ng rows. typeRows needs those rows to exist.
        view.findViewById(R.id.inteR).performClick();
        typeRows(view, "0", "0", "1", "1", "2", "4");
        type(view, R.id.N, "2");
        type(view, R.id.x, "3");
        // The points lie on y=x², so a degree-2 fit at x=3 gives 9 with eight decimals.
        assertEquals("9.00000000", click(view, R.id.calcu, R.id.resu));
        type(view, R.id.N, "3");
        // Degree 3 with only three points is rejected by a toast, and the result keeps the earlier
        // 9.
        assertEquals("9.00000000", click(view, R.id.calcu, R.id.resu));
        assertEquals("Grade must to be less than numeber of data points ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spline() throws IOException {
        View view = open(4);
        type(view, R.id.ng, "3");
        view.findViewById(R.id.inteR).performClick();
        typeRows(view, "0", "0", "1", "1", "2", "4");
        type(view, R.id.x, "0.5");
        // With natural end conditions, the first segment is 0.5x³ + 0.5x, so 0.0625 + 0.25 =
        // 0.3125.
        assertEquals("0.31250000", click(view, R.id.calcu, R.id.resu));
        // Row 1 of TableRe2 holds the first segment. Cells 1 to 4 read 0.5, 0.0, 0.5, 0.0,
        // matching 0.5x³ + 0x² + 0.5x + 0.
        ViewGroup row = (ViewGroup) ((TableLayout) view.findViewById(R.id.TableRe2)).getChildAt(1);
        String[] coefficients = {"0.5", "0.0", "0.5", "0.0"};
        for (int i = 0; i < 4; i++) {
            assertEquals(coefficients[i], ((TextView) row.getChildAt(i + 1)).getText().toString().trim());
        }
        assertEquals(2, ((GraphView) view.findViewById(R.id.graph)).getSeries().size());
        type(view, R.id.x, "2");
        // At the last knot x=2, the spline returns its y, 4.
        assertEquals("4.00000000", click(view, R.id.calcu, R.id.resu));
        type(view, R.id.x, "3");
        // An x outside the data range yields 0, not an error.
        assertEquals("0.00000000", click(view, R.id.calcu, R.id.resu));
        type(view, R.id.x, "");
        click(view, R.id.calcu, R.id.resu);
        assertEquals("Check input data", ShadowToast.getTextOfLatestToast());
        // An empty x must only raise a toast. The activity stays open.
        assertFalse(activity.isFinishing());
    }
}
