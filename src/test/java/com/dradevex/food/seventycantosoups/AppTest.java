/*
 * Robolectric tests that follow the app from its launcher through the start screen, the soup menu
 * and a recipe screen, checking which activity each step starts, what each screen shows and which
 * screen-view hits it logs. Hits are read by position from the lines the Tracker stub logs under
 * the tag "Tracker": start screen first, menu second, recipe third. The InterstitialAd stub loads
 * or fails according to the shadowed network state, so the start screen moves on to the menu
 * during setup.
 */
package com.dradevex.food.seventycantosoups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import google.Analytics;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the app at its launcher, as a device would. */
    private static MainActivity startApp() {
        // setup() runs create, start and resume, and the launch intent comes from the manifest, so
        // the first test also checks that MainActivity is the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Follows the app from its start to the menu. */
    private static RecipeMenuActivity startMenu() {
        // The menu gets the very intent the start screen started, with whatever extras it carries.
        return Robolectric.buildActivity(RecipeMenuActivity.class, shadowOf(startApp()).getNextStartedActivity()).setup().get();
    }

    private static LinearLayout row(RecipeMenuActivity menu, int soup) {
        TableLayout table = (TableLayout) menu.findViewById(R.id.tbl_recipe);
        // Soup n sits in table row n - 1 (soup 7 is row 6), and child 0 of that row holds the
        // soup's image and title buttons.
        return (LinearLayout) ((TableRow) table.getChildAt(soup - 1)).getChildAt(0);
    }

    private static int createdFrom(Drawable drawable) {
        // Robolectric records the resource a drawable was loaded from, so images are compared by
        // their R.drawable id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startScreenReportsItselfAndGivesWayToTheMenuWhenTheAdCloses() {
        MainActivity main = startApp();
        assertEquals(MainActivity.class.getName(), main.getIntent().getComponent().getClassName());

        // While online, the ad stub loads and its show() closes at once, so by the end of setup
        // the menu has been started and the start screen is finishing.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipeMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("screen=" + main.getString(R.string.startscreen)));
    }

    @Test
    public void startScreenOpensTheMenuWhenTheAdFailsToLoadOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network must be cut before startApp, because the ad stub reads it inside loadAd
        // during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startApp();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipeMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyScreenGetsTheSameTracker() {
        Analytics app = (Analytics) RuntimeEnvironment.getApplication();
        // Passes because getTracker caches trackers by name.
        assertSame(app.getTracker(Analytics.TrackerName.APP_TRACKER), app.getTracker(Analytics.TrackerName.APP_TRACKER));
    }

    @Test
    public void menuListsEverySoupInAlternatingRows() {
        RecipeMenuActivity menu = startMenu();
        assertEquals(75, ((TableLayout) menu.findViewById(R.id.tbl_recipe)).getChildCount());
        assertFalse(menu.mDialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(1).msg.contains("screen=" + menu.getString(R.string.recipemenuscreen)));

        // Odd soups put the image first and a one-line white title on title_bg_1; even soups, such
        // as 72, put the title first, break it onto two lines and use dark text on title_bg_2.
        LinearLayout odd = row(menu, 7);
        Button oddTitle = (Button) odd.getChildAt(1);
        assertEquals(R.drawable.soup007, createdFrom(((ImageButton) odd.getChildAt(0)).getDrawable()));
        assertEquals("Soup 7", oddTitle.getText().toString());
        assertEquals(Color.WHITE, oddTitle.getCurrentTextColor());
        assertEquals(R.drawable.title_bg_1, createdFrom(oddTitle.getBackground()));

        LinearLayout even = row(menu, 72);
        Button evenTitle = (Button) even.getChildAt(0);
        assertEquals(R.drawable.soup072, createdFrom(((ImageButton) even.getChildAt(1)).getDrawable()));
        assertEquals("Soup\n72", evenTitle.getText().toString());
        assertEquals(Color.rgb(56, 54, 55), evenTitle.getCurrentTextColor());
        assertEquals(R.drawable.title_bg_2, createdFrom(evenTitle.getBackground()));
    }

    @Test
    public void tappingASoupsImageOrTitleOpensThatSoup() {
        RecipeMenuActivity menu = startMenu();
        // Soup 12 is even, so child 0 is its title and child 1 is its image; both must open the
        // same recipe.
        for (int child = 0; child < 2; child++) {
            row(menu, 12).getChildAt(child).performClick();
            Intent open = shadowOf(menu).getNextStartedActivity();
            assertEquals(SoupRecipeActivity.class.getName(), open.getComponent().getClassName());
            // The soup travels as its string resource id under the key package name plus ".id",
            // and -1 appears only if the extra is missing.
            assertEquals(R.string.soup012_id, open.getIntExtra(menu.getPackageName() + ".id", -1));
        }
    }

    @Test
    public void recipeScreenShowsTheSoupAndFillsItAgainOnResume() {
        RecipeMenuActivity menu = startMenu();
        row(menu, 9).getChildAt(0).performClick();
        ActivityController<SoupRecipeActivity> controller =
                Robolectric.buildActivity(SoupRecipeActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        SoupRecipeActivity recipe = controller.get();
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(2).msg.contains("screen=" + recipe.getString(R.string.recipescreen)));

        TextView name = (TextView) recipe.findViewById(R.id.recipe_name);
        assertEquals("Soup. 9", name.getText().toString());
        assertEquals(R.drawable.soup009, createdFrom(((ImageView) recipe.findViewById(R.id.recipe_img)).getDrawable()));
        assertEquals(recipe.getString(R.string.soup009_ingredient), text(recipe, R.id.recipe_ingredient));
        assertEquals(recipe.getString(R.string.soup009_useful), text(recipe, R.id.recipe_useful));
        assertEquals(recipe.getString(R.string.soup009_cook), text(recipe, R.id.recipe_howto));

        // Clearing the name and then running pause and resume checks that the recipe is filled
        // again in onResume, not only in onCreate.
        name.setText("");
        controller.pause().resume();
        assertEquals("Soup. 9", name.getText().toString());
    }

    private static String text(SoupRecipeActivity recipe, int id) {
        return ((TextView) recipe.findViewById(id)).getText().toString();
    }

    @Test
    public void progressDialogIsReusedAndHidingBeforeAnyShowDoesNothing() {
        // Without setup() the activity is never created, so mDialog is still null, and hiding must
        // neither throw nor make a dialog.
        RecipeMenuActivity menu = Robolectric.buildActivity(RecipeMenuActivity.class).get();
        menu.showProgressBar(false);
        assertNull(menu.mDialog);

        menu = startMenu();
        ProgressDialog dialog = menu.mDialog;
        // Showing again must reuse the dialog made during setup, not replace it.
        menu.showProgressBar(true);
        assertSame(dialog, menu.mDialog);
        assertTrue(dialog.isShowing());
    }
}
