/*
 * Lets the user enter data points, fits a natural cubic spline through them, and shows each
 * interval's coefficients, the spline's value at a chosen x and a plot. One button builds a table
 * of x/y input fields sized by the count in the ng field and keeps them in xx and yy. The other
 * button reads those fields, so it must run after the first one and with the same count. The
 * calculation solves a tridiagonal system for the second derivative at each point, turns these
 * into cubic coefficients in global x for each interval, and samples the cubics for the line plot.
 * A parse or indexing failure in either handler ends in a "Check input data" toast.
 */
package com.privelor.interpolationtool;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

public class Spline_Fragment extends Fragment {

    View view;
    /**
     * Input fields for each point's x and y, in table order. They are null until the first build
     * and are replaced on each rebuild, so earlier entries are dropped.
     */
    EditText[] xx, yy;
    WebView myequation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_spline_, container, false);


        final Button inteR = (Button) view.findViewById(R.id.inteR);
        Button calcu = (Button) view.findViewById(R.id.calcu);
        myequation = (WebView) view.findViewById(R.id.formula);
        WebSettings webSettings = myequation.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        myequation.loadUrl("file:///android_asset/formulas5.html");




        inteR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Width 0 with weight 1 makes the x and y columns split the leftover width
                    // equally, while the "Data" column wraps its text.
                    TableRow.LayoutParams para = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TableLayout ll = (TableLayout) view.findViewById(R.id.TableRe);
                    // Clearing first makes a second press rebuild the table rather than append to
                    // it.
                    ll.removeAllViews();
                    ll.setLayoutParams(rowParams);
                    TableRow tableRow1 = new TableRow(getActivity());
                    tableRow1.setLayoutParams(rowParams);

                    TextView orders = new TextView(getActivity());
                    orders.setText("Data ");
                    orders.setTextColor(Color.BLACK);
                    tableRow1.addView(orders);

                    TextView x = new TextView(getActivity());
                    x.setText("x");
                    x.setTextColor(Color.BLACK);
                    x.setLayoutParams(para);
                    x.setGravity(Gravity.CENTER);
                    tableRow1.addView(x);

                    TextView y = new TextView(getActivity());
                    y.setText("y");
                    y.setTextColor(Color.BLACK);
                    y.setGravity(Gravity.CENTER);
                    y.setLayoutParams(para);
                    tableRow1.addView(y);



                    ll.addView(tableRow1);



                    EditText ng = (EditText) view.findViewById(R.id.ng);
                    // A blank or non-numeric count throws before any rows are built. A negative
                    // count throws at the array allocation below. Both reach the toast with only
                    // the header shown, and zero leaves just the header.
                    int number = Integer.parseInt(ng.getText().toString());

                    TableRow tableRow3[];
                    tableRow3 = new TableRow[number];
                    xx = new EditText[number];
                    yy = new EditText[number];

                    for (int j = 0; j < number; j++) {
                        tableRow3[j] = new TableRow(getActivity());

                        TextView order = new TextView(getActivity());
                        order.setText("" + (j + 1));
                        order.setTextColor(Color.BLACK);

                        xx[j] = new EditText(getActivity());
                        yy[j] = new EditText(getActivity());
                        // The keyboard accepts signed decimals, matching the Double.parseDouble
                        // reads in the calculate handler.
                        xx[j].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        yy[j].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        xx[j].setId(j);
                        yy[j].setId(j);

                        xx[j].setTextColor(Color.BLACK);
                        yy[j].setTextColor(Color.BLACK);
                        xx[j].setLayoutParams(para);
                        yy[j].setLayoutParams(para);


                        tableRow3[j].addView(order);
                        tableRow3[j].addView(xx[j]);
                        tableRow3[j].addView(yy[j]);


                        ll.addView(tableRow3[j]);

                    }


                } catch (Exception e) {

                    Toast.makeText(getActivity(), "Check input data", Toast.LENGTH_LONG).show();
                }


            }
        });



        calcu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or non-numeric field, or rows not yet built, throws and reaches the toast.
                try {
                GraphView graph = (GraphView) view.findViewById(R.id.graph);
                graph.getGridLabelRenderer().setVerticalAxisTitle("y");
                graph.getGridLabelRenderer().setHorizontalAxisTitle("x");
                graph.getGridLabelRenderer().setPadding(50);
                // Manual bounds take effect when min and max are set to the first and last x near
                // the end of this handler.
                graph.getViewport().setXAxisBoundsManual(true);

                // Removing old series and rows makes a recalculation replace the previous output
                // instead of stacking on it.
                graph.removeAllSeries();
                TableLayout ll1 = (TableLayout) view.findViewById(R.id.TableRe2);
                ll1.removeAllViews();


                TableRow tableRow2 = new TableRow(getActivity());

                TextView interval = new TextView(getActivity());
                interval.setText("Interval ");
                interval.setTextColor(Color.BLACK);

                interval.setBackgroundColor(Color.parseColor("#AED581"));

                tableRow2.addView(interval);

                TextView a = new TextView(getActivity());
                a.setText("  A  ");
                a.setTextColor(Color.BLACK);
                a.setBackgroundColor(Color.parseColor("#AED581"));
                tableRow2.addView(a);

                TextView b = new TextView(getActivity());
                b.setText("  B  ");
                b.setTextColor(Color.BLACK);
                b.setBackgroundColor(Color.parseColor("#AED581"));
                tableRow2.addView(b);

                TextView c = new TextView(getActivity());
                c.setText("  C  ");
                c.setTextColor(Color.BLACK);
                c.setBackgroundColor(Color.parseColor("#AED581"));
                tableRow2.addView(c);

                TextView d = new TextView(getActivity());
                d.setText("  D  ");
                d.setTextColor(Color.BLACK);
                d.setBackgroundColor(Color.parseColor("#AED581"));
                tableRow2.addView(d);


                ll1.addView(tableRow2);


                EditText ng = (EditText) view.findViewById(R.id.ng);

                EditText inter = (EditText) view.findViewById(R.id.x);
                TextView resu = (TextView) view.findViewById(R.id.resu);

                // The count is read again here. If it exceeds the rows built, xx[i-1] goes out of
                // bounds and the toast shows.
                int n = Integer.parseInt(ng.getText().toString());
                // Arrays are 1-based: point i sits at x[i], y[i], and index 0 is never read.
                double[] a1 = new double[n + 1];
                double[] b1 = new double[n + 1];
                double[] c1 = new double[n + 1];
                double[] d1 = new double[n + 1];
                double[] y = new double[n + 1];
                double[] x = new double[n + 1];

                DataPoint[] dp = new DataPoint[n];

                //ingreso de datos
                for (int i = 1; i <= n; i++) {
                    x[i] = Double.parseDouble(xx[i - 1].getText().toString());
                    y[i] = Double.parseDouble(yy[i - 1].getText().toString());
                    dp[i - 1] = new DataPoint(x[i], y[i]);

                }
                PointsGraphSeries<DataPoint> series1= new PointsGraphSeries<>(dp);

                graph.addSeries(series1);

                // h1 and h2 hold the width and slope of the previous interval
                double h1 = 0, h2 = 0;


                // Row i of the system for second derivatives M is h(i-1)M(i-1) +
                // 2(h(i-1)+h(i))M(i) + h(i)M(i+1) = 6(slope(i) - slope(i-1)), with a1, c1 and b1
                // as the sub-, super- and main diagonals and d1 as the right side. Because h1 and
                // h2 start at 0, row 1 has no left term.
                for (int i = 1; i <= n - 1; i++) {

                    double width = x[i + 1] - x[i];
                    double slope = (y[i + 1] - y[i]) / width;

                    a1[i] = h1;
                    b1[i] = 2 * (h1 + width);
                    c1[i] = width;
                    d1[i] = 6 * (slope - h2);

                    h1 = width;
                    h2 = slope;
                }
                // The last row uses only the final interval's width and slope.
                a1[n] = h1;
                b1[n] = 2 * h1;
                c1[n] = 0;
                d1[n] = 6 * (0 - h2);


                // These overrides reduce rows 1 and n to 2h·M = 0, which forces zero second
                // derivative at both ends (a natural spline).
                d1[n] = 0;
                a1[n] = 0; //boundary conditions
                d1[1] = 0;
                c1[1] = 0;


                // b1[1] is 2(x[2]-x[1]). It is zero when the first two x values are equal, or when
                // n is 1 because the loop above then never runs. The handler then returns with
                // only the points and the header row drawn.
                if (b1[1] == 0) {
                    System.out.println("TriDiagSys: singular matrix !\n");
                    return;
                }

                // Proceso de eliminacion

                for (int i = 2; i <= n; i++) {

                    // Thomas elimination: a1[i] becomes the row multiplier, and b1 and d1 are
                    // updated in place, leaving an upper bidiagonal system.
                    a1[i] = a1[i] / b1[i - 1];
                    b1[i] = b1[i] - a1[i] * c1[i - 1];

                    if (b1[i] == 0) {
                        System.out.println("TriDiagSys: singular matrix !\n");
                        return;
                    }

                    d1[i] = d1[i] - a1[i] * d1[i - 1];

                }

                // Sustitucion inversa
                d1[n] = d1[n] / b1[n];

                // After back substitution, d1[i] holds the second derivative M(i). With the
                // natural end rows, d1[1] and d1[n] come out as 0.
                for (int i = n - 1; i >= 1; i--) {
                    d1[i] = (d1[i] - c1[i] * d1[i + 1]) / b1[i];
                }

                // Obtencion de coeficientes

                for (int i = 1; i <= n - 1; i++) {

                    h1 = x[i + 1] - x[i];

                    // The four lines expand the interval's cubic into a·x³ + b·x² + c·x + d in
                    // global x. d1[i] is overwritten last in this iteration and d1[i+1] only in
                    // the next one, so every line still reads second derivatives.
                    a1[i] = (d1[i + 1] - d1[i]) / (6 * h1);
                    b1[i] = (d1[i] * x[i + 1] - d1[i + 1] * x[i]) / (2 * h1);
                    c1[i] = (d1[i + 1] * x[i] * x[i] - d1[i] * x[i + 1] * x[i + 1]) / (2 * h1) + (y[i + 1] - y[i]) / (h1) - a1[i] * h1 * h1;
                    // Example: points (0,0), (1,1), (2,0) give M = 0, -3, 0. Interval 1 yields
                    // a=-0.5, b=0, c=1.5, d=0, and interval 2 yields a=0.5, b=-3, c=4.5, d=-1.
                    // Both cubics give 1 at x=1.
                    d1[i] = (d1[i] * x[i + 1] * x[i + 1] * x[i + 1] - d1[i + 1] * x[i] * x[i] * x[i]) / (6 * h1) + (y[i] * x[i + 1] - y[i + 1] * x[i]) / h1 - b1[i] * h1 * h1 / 3;

                    // These values go to standard output only; the table below shows them to the
                    // user.
                    System.out.println("a" + i + " = " + a1[i]);
                    System.out.println("b" + i + " = " + b1[i]);
                    System.out.println("c" + i + " = " + c1[i]);
                    System.out.println("d" + i + " = " + d1[i]);
                }

                //Adding Information
                for (int i=1; i<n;i++)  {

                    // create table row
                    TableRow tablerow = new TableRow(getActivity());
                    // One row per interval, 1 to n-1, numbered by the interval's left point.
                    TextView orders = new TextView(getActivity());
                    TextView coefficientB = new TextView(getActivity());
                    TextView coefficientA = new TextView(getActivity());
                    TextView coefficientC = new TextView(getActivity());
                    TextView coefficientD = new TextView(getActivity());

                    orders.setText(String.format("" + i ));
                    orders.setTextColor(Color.BLACK);
                      orders.setBackgroundResource(R.drawable.border);

                    coefficientA.setText(String.format("  "+a1[i]));
                    coefficientA.setTextColor(Color.BLACK);
                    coefficientA.setBackgroundResource(R.drawable.border);

                    coefficientB.setText(String.format("  "+b1[i]));
                    coefficientB.setTextColor(Color.BLACK);
                    coefficientB.setBackgroundResource(R.drawable.border);

                    coefficientC.setText(String.format("  "+c1[i]));
                    coefficientC.setTextColor(Color.BLACK);
                    coefficientC.setBackgroundResource(R.drawable.border);

                    coefficientD.setText(String.format("  "+d1[i]));
                    coefficientD.setTextColor(Color.BLACK);
                    coefficientD.setBackgroundResource(R.drawable.border);

                    tablerow.addView(orders);
                    tablerow.addView(coefficientA);
                    tablerow.addView(coefficientB);
                    tablerow.addView(coefficientC);
                    tablerow.addView(coefficientD);


                    ll1.addView(tablerow);
                }

                double result = 0, de;
                // A blank query field throws here, after the plot points and coefficient table are
                // already filled.
                de = Double.parseDouble(inter.getText().toString());

                // Funcion Spline


                    for(int i = 1; i < n; i++)
                    {
                        // Intervals are closed, so x[n] takes the last piece's value; at an inner
                        // point the next piece gives the same value. Outside x[1]..x[n] the result
                        // stays 0.
                        if(de >= x[i] && de <= x[i + 1])
                        {
                            // The intervals are closed, so at a shared point the later interval
                            // overwrites the earlier one with the same value. A query outside
                            // x[1]..x[n] leaves the result at 0.
                            result = d1[i] + c1[i] * de + b1[i] * de * de + a1[i] * de * de * de;
                        }
                    }

                // Shown with eight decimal places.
                resu.setText(String.format("%.8f",result ));

                // graficas
                int kj=(n-1)*100;
                // There are 100 samples per interval, starting at x[i] with step width/100, so
                // (n-1)*100 fills the array exactly and x[n] itself is never sampled.
                DataPoint[] dd = new DataPoint[kj];
                int kl = 0;
                double h = 0, niu = 0;
                for(int i = 1; i < n; i++)
                {
                    h = (x[i + 1] - x[i]) / 100;
                    niu = x[i];
                    System.out.println(x[i]);
                    for(int j = 0; j < 100; j++)
                    {

                        // de is reused here for each sample's y value, since the query value is no
                        // longer needed.
                        de = d1[i] + c1[i] * niu + b1[i] * niu * niu + a1[i] * niu * niu * niu;
                        dd[kl]=new DataPoint(niu,de);
                        niu = niu + h;
                        kl++;

                    }
                }
                // The x axis runs from the first to the last x value as entered.
                graph.getViewport().setMinX(x[1]);
                graph.getViewport().setMaxX(x[n]);

                LineGraphSeries<DataPoint> series;
                series= new LineGraphSeries<>(dd);

                graph.addSeries(series);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Check input data", Toast.LENGTH_LONG).show();
                }

            }});

        return view;

    }




}
