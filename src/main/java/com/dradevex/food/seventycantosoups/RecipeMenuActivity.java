/*
 * Builds the recipe menu: after logging a screen view and loading a banner ad, it fills the table
 * tbl_recipe with 75 rows, each pairing a square image button with a title button for one soup.
 * Every resource is found by a name built from a numbered prefix, and both buttons of a row take
 * as view id the resource id of that row's _id string. A click passes this id to
 * SoupRecipeActivity, which reads the string back to find the recipe's other resources.
 */
package com.dradevex.food.seventycantosoups;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import google.Analytics;

public class RecipeMenuActivity extends Activity {

    /**
     * Holds the package name for the name lookups and for the extra key, which is this name plus
     * ".id" and which SoupRecipeActivity rebuilds from getPackageName().
     */
    public static String PACKAGE_NAME;
    Button mBtnMore;
    ProgressDialog mDialog;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);

        showProgressBar(true);

        sendTracker(R.string.recipemenuscreen);

        // Must be set before loadRecipeList runs, since its getIdentifier calls and click
        // listeners read this field.
        PACKAGE_NAME = getPackageName();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView = (AdView)findViewById(R.id.adView);
        mAdView.loadAd(adRequestBuilder.build());

        loadRecipeList();
    }

    private void sendTracker(int resId)
    {
        String screenName = getString(resId);
        Tracker t = ((Analytics)getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    /**
     * true shows the dialog, creating it on first use and reusing it after; false dismisses it if
     * it exists and otherwise does nothing. The dialog is cancelable, so Back can close it.
     */
    public void showProgressBar(boolean show) {
        if (show) {
            // Create a progressdialog
            if (mDialog == null) {
                mDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                mDialog.setCancelable(true);
                mDialog.setMessage("Loading...");
            }
            mDialog.show();
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    private void loadRecipeList(){
        Context context = getApplicationContext();
        ImageButton imgButton;
        Button btn;
        TableRow tblRow;
        TableRow.LayoutParams params;
        LinearLayout linearLayout;
        TableLayout tblLayout = (TableLayout)findViewById(R.id.tbl_recipe);

        final String prefix = "soup";
        // Rows are numbered 1 to 75 inclusive; each number needs strings soupNNN_id,
        // soupNNN_img_id and soupNNN_title, because a missing name makes getIdentifier return 0
        // and getString(0) throws Resources.NotFoundException.
        for (int i = 1; i<= 75; i++) {
            tblRow = new TableRow(context);
            params = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            tblRow.setLayoutParams(params);
            tblRow.setPadding(0, 0, 0, 0);
            tblLayout.addView(tblRow);

            linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            tblRow.addView(linearLayout);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            params = new TableRow.LayoutParams();
            // Each button gets half the screen width in pixels and the image is as tall as it is
            // wide; a 1080 px wide screen gives a 540 by 540 image beside a 540 px wide title.
            params.width =  displayMetrics.widthPixels / 2;
            params.height = displayMetrics.widthPixels / 2;

            imgButton = new ImageButton(context);
            // The number is zero-padded to three digits, so i = 7 gives soup007_id; the resource
            // id of that string, not its text, becomes the view id sent on click.
            imgButton.setId(getResources().getIdentifier(prefix + String.format("%03d", i) + "_id", "string", PACKAGE_NAME));
            imgButton.setScaleType(ImageButton.ScaleType.CENTER_CROP);
            imgButton.setPadding(0, 0, 0, 0);
            // Two lookups: the text of the soupNNN_img_id string is a drawable name, which is then
            // resolved as a drawable.
            imgButton.setImageResource(
                    getResources().getIdentifier(
                            getString(getResources().getIdentifier(
                                    prefix + String.format("%03d", i) + "_img_id", "string", PACKAGE_NAME)),
                            "drawable",
                            PACKAGE_NAME)
            );
            imgButton.setLayoutParams(params);

            imgButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), SoupRecipeActivity.class);
                    // The image and title buttons carry the same id, so either one opens the same
                    // recipe.
                    intent.putExtra(PACKAGE_NAME + ".id", v.getId());
                    startActivity(intent);
                }
            });

            btn = new Button(context);
            btn.setId(getResources().getIdentifier(prefix + String.format("%03d", i) + "_id", "string", PACKAGE_NAME));
            btn.setText(getString(getResources().getIdentifier(prefix + String.format("%03d", i) + "_title", "string", PACKAGE_NAME)));
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), SoupRecipeActivity.class);
                    intent.putExtra(PACKAGE_NAME + ".id", v.getId());
                    startActivity(intent);
                }
            });

            params = new TableRow.LayoutParams();
            params.width = displayMetrics.widthPixels / 2;
            params.height = TableLayout.LayoutParams.MATCH_PARENT;
            btn.setLayoutParams(params);
            btn.setTextColor(Color.WHITE);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(25, 25, 25, 25);

            // Odd rows put the image first and use title_bg_1 with white text; even rows put the
            // title first with title_bg_2 and dark grey text, so i = 1 is image then title and i =
            // 2 is title then image.
            if (i % 2 == 1){
                btn.setBackgroundResource(getResources().getIdentifier("title_bg_1", "drawable", PACKAGE_NAME));
                linearLayout.addView(imgButton);
                linearLayout.addView(btn);
            }else{
                btn.setBackgroundResource(getResources().getIdentifier("title_bg_2", "drawable", PACKAGE_NAME));
                btn.setTextColor(Color.rgb(56,54,55));
                linearLayout.addView(btn);
                linearLayout.addView(imgButton);
            }
        }

        showProgressBar(false);
    }
}
