/*
 * Builds a table of data-point rows on demand and evaluates a Lagrange interpolating polynomial of
 * a chosen degree at x. The first button reads the point count, clears the table and adds a
 * numbered row of x and y fields per point, storing those fields in xx and yy. The second button
 * reads the count again, parses those fields and sums the Lagrange terms over the first degree+1
 * points. The table has to be built before calculating, and any parse or index failure in either
 * listener is caught and shown as a toast.
 */
package com.privelor.interpolationtool;

import android.graphics.Color;
import android.os.Bundle;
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

public class Lagrange_fragment extends android.support.v4.app.Fragment {

    View view;
    WebView myequation;
    /**
     * Input fields of the current table, shared by both listeners; they stay null until a table is
     * built, so calculating earlier throws and shows the toast.
     */
    EditText xx[],yy[];
    public Lagrange_fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_lagrange, container, false);
        Button inte=(Button)view.findViewById(R.id.inteR);
        Button ca=(Button)view.findViewById(R.id.calcu);
        myequation=(WebView)view.findViewById(R.id.formula);
        WebSettings s=myequation.getSettings();
        s.setBuiltInZoomControls(true);
        s.setJavaScriptEnabled(true);
        myequation.loadUrl("file:///android_asset/formulas4.html");
        inte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Zero width with weight 1 makes the x and y columns split the remaining row
                    // width equally; this one params object is reused for every field.
                    TableRow.LayoutParams params = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT,1.0f);
                    TableLayout tl=(TableLayout)view.findViewById(R.id.TableRe);
                    // Clearing first means rebuilding replaces the old rows and discards any
                    // values typed into them.
                    tl.removeAllViews();
                    TableRow row1=new TableRow(getActivity());
                    TextView dat=new TextView(getActivity());
                    dat.setText("Data ");
                    dat.setTextColor(Color.BLACK);
                    row1.addView(dat);
                    TextView xi=new TextView(getActivity());
                    xi.setText("x");
                    xi.setTextColor(Color.BLACK);
                    row1.addView(xi);
                    xi.setLayoutParams(params);
                    xi.setGravity(Gravity.CENTER);
                    TextView yi=new TextView(getActivity());
                    yi.setText("y");
                    yi.setTextColor(Color.BLACK);
                    row1.addView(yi);
                    yi.setLayoutParams(params);
                    yi.setGravity(Gravity.CENTER);
                    tl.addView(row1);
                    EditText ng;
                    ng=(EditText)view.findViewById(R.id.ng);
                    // A blank or non-integer count throws here and a negative one fails at the
                    // array allocation, both ending in the toast; zero leaves only the header row.
                    int nn=Integer.parseInt(ng.getText().toString());
                    TableRow[] n=new TableRow[nn];
                    xx=new EditText[nn];
                    yy=new EditText[nn];
                    for(int i=0;i<nn;i++) {
                        n[i]=new TableRow(getActivity());
                        TextView tv=new TextView(getActivity());
                        // Rows are numbered from 1 for display, while the arrays stay zero-based.
                        tv.setText(""+(i+1));
                        tv.setTextColor(Color.BLACK);
                        xx[i]=new EditText(getActivity());
                        yy[i]=new EditText(getActivity());
                        xx[i].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
                        yy[i].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
                        xx[i].setId(i);
                        yy[i].setId(i);
                        xx[i].setTextColor(Color.BLACK);
                        yy[i].setTextColor(Color.BLACK);
                        yy[i].setLayoutParams(params);
                        xx[i].setLayoutParams(params);
                        n[i].addView(tv);
                        n[i].addView(xx[i]);
                        n[i].addView(yy[i]);
                        tl.addView(n[i]);

                    }


                }catch (Exception e){
                    Toast.makeText(getActivity(),"Check input data",Toast.LENGTH_LONG).show();
                }
            }
        });
        ca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EditText ng,x,n1;
                    TextView re;
                    ng=(EditText)view.findViewById(R.id.ng);
                    x=(EditText)view.findViewById(R.id.x);
                    n1=(EditText)view.findViewById(R.id.N);
                    re=(TextView)view.findViewById(R.id.resu);
                    // The count is read again instead of taken from xx.length, so a count raised
                    // after the table was built makes the loop run past the arrays into the catch,
                    // and a lowered one uses only the first rows.
                    int nn=Integer.parseInt(ng.getText().toString());
                    double []XX=new double[nn],YY=new double[nn];
                    for(int i=0;i<nn;i++){
                        XX[i]=Double.parseDouble(xx[i].getText().toString());
                        YY[i]=Double.parseDouble(yy[i].getText().toString());
                    }
                    double resul;
                    // n is the number of points used, degree plus one; only points 0 to n−1 enter
                    // the sum.
                    int n=Integer.parseInt(n1.getText().toString())+1;
                    // A degree equal to or above the point count would need more points than
                    // exist, so only a toast is shown.
                    if(n-1>=nn){
                        Toast.makeText(getActivity(),"Grade must to be less than numeber of data points ",Toast.LENGTH_LONG).show();
                    } else{
                        double xx1=Double.parseDouble(x.getText().toString());
                        resul=0;
                        // Each term is YY[i] times the product of (x−XX[j])/(XX[i]−XX[j]) over all
                        // j≠i. Example with points (0,1), (1,2), (2,5): degree 2 at x=3 gives 1 −
                        // 6 + 15 = 10, while degree 1 uses only the first two points and gives −2
                        // + 6 = 4.
                        for(int i=0;i<n;i++) {
                            double no=YY[i];
                            for (int j = 0; j < n; j++) {
                                if(i!=j) {
                                    no = no * (xx1 - XX[j]) / (XX[i] - XX[j]);
                                }
                            }
                            resul+=no;
                        }
                        re.setText(String.format("%.8f",resul));
                    }
                }catch (Exception e){
                    Toast.makeText(getActivity(),"Check input data",Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }
}
