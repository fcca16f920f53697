/*
 * Shows one soup recipe: it logs a screen view, loads a banner ad, and fills the name, image,
 * ingredient, useful and cooking views. The intent extra is the resource id of a string whose text
 * serves as the prefix, and each view's resource is found by joining a suffix to it.
 */
package com.dradevex.food.seventycantosoups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import google.Analytics;

public class SoupRecipeActivity extends Activity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soup_recipe);

        sendTracker(R.string.recipescreen);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView = (AdView)findViewById(R.id.recipeAdView);
        mAdView.loadAd(adRequestBuilder.build());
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
        // Runs on every resume, not only after creation, so the views are filled again each time
        // the activity returns to the foreground.
        loadRecipe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    private void loadRecipe(){
        Intent callingIntent = getIntent();
        // The extra must be present and name a string resource; -1 is not a valid resource id, so
        // getString would throw Resources.NotFoundException without it.
        int callingId = callingIntent.getIntExtra(getPackageName() + ".id", -1);
        String strCallingId = getResources().getString(callingId);
        String strPackageName = getPackageName();

        final TextView txtName = (TextView)findViewById(R.id.recipe_name);
        txtName.setText(getResources().getIdentifier(strCallingId + "_title", "string", strPackageName));
        // Line breaks in the title become sentence breaks: a title "Tomato", newline, "Soup" shows
        // as "Tomato. Soup".
        txtName.setText(txtName.getText().toString().replace("\n", ". "));

        final ImageView imgRecipe = (ImageView)findViewById(R.id.recipe_img);
        // As in the menu, the _img_id string holds a drawable name, which is looked up a second
        // time as a drawable.
        imgRecipe.setImageResource(getResources().getIdentifier(getString(getResources().getIdentifier(strCallingId + "_img_id", "string", strPackageName)), "drawable", getPackageName()));

        final TextView txtIngredient = (TextView)findViewById(R.id.recipe_ingredient);
        txtIngredient.setText(getResources().getIdentifier(strCallingId + "_ingredient", "string", strPackageName));

        final TextView txtUseful = (TextView)findViewById(R.id.recipe_useful);
        txtUseful.setText(getResources().getIdentifier(strCallingId + "_useful", "string", strPackageName));

        final TextView txtHowTo = (TextView)findViewById(R.id.recipe_howto);
        txtHowTo.setText(getResources().getIdentifier(strCallingId + "_cook", "string", strPackageName));
    }
}
