/*
 * Tests the home activity as a fresh install sees it. The first launch requests the write-storage
 * permission, and the rate prompt appears only on certain launch counts. Each button and
 * popup-menu item must start the expected screen or store intent, and the store and privacy links
 * must fall back when nothing can resolve them. launch builds a new activity each call. The launch
 * count lives in shared preferences that persist across calls within one test, and
 * ratePromptOnLaunchesFourToSeven counts on that. click and menuItem return the next started
 * intent; press clicks a dialog button and drains the main looper.
 */
package com.galnotor.postermaker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupMenu;

import com.galnotor.postermaker.custom_art.ShowDifferentArt;
import com.galnotor.postermaker.testing.SelectSizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as a new user meets it (no ad ever fills).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The expected data of the rate button's intent and of the rate prompt's positive button.
     */
    private static final String OWN_PAGE = "market://details?id=com.galnotor.postermaker";

    private static PosterMakerHomeActivity launch() {
        // Clearing the shadow's dialog record makes getLatestAlertDialog return null unless this
        // launch itself shows an alert. The rate-prompt test depends on that.
        ShadowAlertDialog.reset();
        return Robolectric.buildActivity(PosterMakerHomeActivity.class).setup().get();
    }

    private static Intent click(PosterMakerHomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Returns null when the click started nothing, so a caller's getComponent or getDataString
        // then throws and the test fails.
        return shadowOf(home).getNextStartedActivity();
    }

    private static Intent menuItem(PosterMakerHomeActivity home, int id) {
        home.findViewById(R.id.btn_menu).performClick();
        // The menu button shows a PopupMenu, which is taken as the latest one. The item is fired
        // by calling the popup's listener directly, and the assertion requires the listener to
        // report the click as handled.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id)));
        return shadowOf(home).getNextStartedActivity();
    }

    private static void press(AlertDialog dialog, int button) {
        // The visibility check comes first because performClick on a hidden button would still run
        // its listener and let the test pass falsely.
        assertTrue(dialog.getButton(button).isShown());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The home screen shows, asks for the storage permission, and the first launch has no rate prompt.
    @Test
    public void startShowsHomeAndAsksForStorage() {
        PosterMakerHomeActivity home = launch();
        assertTrue(home.findViewById(R.id.btn_create).isShown());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // The rate prompt rule (utils/AppRater): launches 4 to 7 prompt; Later keeps asking, Rate and Never stop it.
    @Test
    public void ratePromptOnLaunchesFourToSeven() {
        // Launches one to three show no prompt. The fourth shows one, with the neutral button
        // still hidden, and the negative button then dismisses it.
        launch();
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(prompt.getButton(AlertDialog.BUTTON_NEUTRAL).isShown());
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());
        // The fifth launch prompts again after the negative choice. Its positive button opens the
        // app's own store page, and after that the sixth launch shows nothing.
        PosterMakerHomeActivity home = launch();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(OWN_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a user who has not rated yet, on the 7th launch: Never stops the prompt for good
        home.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 6).putBoolean("dontshowagain", false).commit();
        // Forcing dontshowagain to false brings the prompt back. On this launch the neutral button
        // must be visible, because press asserts it, and pressing it must store true.
        launch();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(home.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
    }

    // Each button opens its screen at once, as no interstitial ever loads.
    @Test
    public void buttonsOpenTheirScreens() {
        PosterMakerHomeActivity home = launch();
        // Each click's started component must name the target screen. The two gallery buttons open
        // the same class and differ only by an extra flag.
        assertEquals(SelectSizeActivity.class.getName(), click(home, R.id.btn_create).getComponent().getClassName());
        assertEquals(MyCollectionActivity.class.getName(), click(home, R.id.btn_my_work).getComponent().getClassName());
        Intent templates = click(home, R.id.btn_templates);
        assertEquals(ShowDifferentArt.class.getName(), templates.getComponent().getClassName());
        assertTrue(templates.hasExtra("show_templates"));
        Intent newYear = click(home, R.id.btn_new_year);
        assertEquals(ShowDifferentArt.class.getName(), newYear.getComponent().getClassName());
        assertTrue(newYear.hasExtra("new_year_templates"));
    }

    // Store links, the share invitation, and the popup menu's four items.
    @Test
    public void storeLinksShareAndMenu() {
        PosterMakerHomeActivity home = launch();
        assertEquals("market://search?q=pub:Galnotor", click(home, R.id.btn_more_apps).getDataString());
        assertEquals(OWN_PAGE, click(home, R.id.btn_rate).getDataString());
        // Share starts a chooser; the ACTION_SEND intent it wraps is read from EXTRA_INTENT.
        Intent send = click(home, R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.invitation_message)));

        assertEquals("market://search?q=pub:Galnotor", menuItem(home, R.id.more_apps).getDataString());
        assertEquals(OWN_PAGE, menuItem(home, R.id.rate_app).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, menuItem(home, R.id.share_app).getAction());
        // No activity is registered for the policy page, so the item shows this toast instead of
        // starting anything.
        menuItem(home, R.id.privacy_policy);
        assertEquals("Could not load the page. Please try later.. ", ShadowToast.getTextOfLatestToast());
        // Registering a resolve entry for a browser activity for exactly this page intent lets the
        // same menu item start a view intent with the page's URI.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.studio.example/privacy_policy_page.html"));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(page, browser);
        assertEquals(page.getData(), menuItem(home, R.id.privacy_policy).getData());
        // with no store app, the store's web page opens
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galnotor.postermaker"));
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The store-scheme intent therefore fails, and the rate button must fall back to this web
        // URI, which the browser entry resolves.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(home.getApplication()).checkActivities(true);
        assertEquals(web.getData(), click(home, R.id.btn_rate).getData());
    }
}
