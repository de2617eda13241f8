/*
 * Runs the grid screen under Robolectric, checking its rows, its lock overlays, its reward dialog
 * and rewarded video flow, its drawer items, the back and exit dialogs, and the storage permission
 * request. start() builds the activity and forgets whatever it launched, so each check sees only
 * the activity started by its own action. Rows are scrolled into view and laid out before they are
 * touched. Reward values go through the activity's own database helper. Within one test the
 * database file persists, so a second start() reads what the first one wrote.
 */
package com.fenvolor.drawing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    static ScrollingActivity start() {
        ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops intents recorded during startup. Without this, a test's first
        // getNextStartedActivity could return one of them.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    static View row(ScrollingActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Only laid-out rows have holders. Scrolling and then idling lets layout bind the row,
        // since findViewHolderForAdapterPosition returns null otherwise.
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private int overlay(ScrollingActivity activity, int position) {
        ImageView overlay = row(activity, position).findViewById(R.id.overlay);
        return shadowOf(overlay.getDrawable()).getCreatedFromResId();
    }

    private void store(ScrollingActivity activity, int position, int value) {
        Rewards rewards = new Rewards();
        rewards.setObjectId(position);
        rewards.setRewardValue(value);
        // Writes through the helper the activity already opened. The new value is not shown on
        // screen until a fresh start() reads it.
        activity.retrieveDBInstance().updateRewardsValue(rewards);
    }

    private void select(ScrollingActivity activity, int item) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same item-selected callback that a tap on the drawer
        // entry would.
        navigation.getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted(ScrollingActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridShowsTwentyTwoAnimalsInTwoColumnsWithTheirLocks() {
        ScrollingActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(22, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Rows 0 and 1 share a top edge, so they sit side by side in the two-column grid.
        assertEquals(row(activity, 0).getTop(), row(activity, 1).getTop());
        assertEquals("Aardvark", ((TextView) row(activity, 0).findViewById(R.id.name)).getText().toString());
        ImageView icon = row(activity, 21).findViewById(R.id.icon);
        assertEquals(R.drawable.beagle, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The shipped reward data leaves rows up to 5 free; rows 6 and 21 start locked.
        assertEquals(R.drawable.transparent, overlay(activity, 5));
        assertEquals(R.drawable.lock, overlay(activity, 6));
        assertEquals(R.drawable.lock, overlay(activity, 21));
    }

    @Test
    public void freeRowOpensItsDrawing() {
        ScrollingActivity activity = start();
        row(activity, 1).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Drawing_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("african_elephant", intent.getStringExtra("Image_Array"));
        assertEquals("African Elephant", intent.getStringExtra("Title"));
        assertEquals("Irene Dovell", intent.getStringExtra("Author"));
        // Only the end of the link is checked.
        assertTrue(intent.getStringExtra("Link").endsWith("how-to-draw-an-african-elephant"));
    }

    @Test
    public void lockedRowAsksForAVideoThatDoesNotLoad() {
        ScrollingActivity activity = start();
        row(activity, 6).performClick();
        assertNull(nextStarted(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString().startsWith("Locked item!"));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // Under Robolectric no video loads, so OK gives the no-ads toast. The stored value stays 1
        // and the lock stays.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("There are no ads available"));
        assertEquals(1, activity.rewardValue(6));
        assertEquals(R.drawable.lock, overlay(activity, 6));

        row(activity, 6).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and opens nothing.
        again.findViewById(R.id.btn_no).performClick();
        assertFalse(again.isShowing());
        assertNull(nextStarted(activity));
    }

    @Test
    public void rewardUnlocksTheLastLockedRowAndIsKept() {
        ScrollingActivity activity = start();
        row(activity, 7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        // The reward callback is private, so it is read by reflection from the ad object's field.
        // Calling it imitates a finished video.
        RewardedVideoAdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(activity, "mRewardedVideoAd"), "listener");
        // The lambda's single method returns 2. That value is stored for row 7 and clears its
        // lock.
        listener.onRewarded(() -> 2);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.transparent, overlay(activity, 7));
        assertEquals(2, activity.rewardValue(7));

        // A second start in the same test reads the stored 2 from the database file. The unlock
        // survives a restart, and the row opens its drawing.
        ScrollingActivity restarted = start();
        assertEquals(R.drawable.transparent, overlay(restarted, 7));
        row(restarted, 7).performClick();
        assertEquals("ankylosaurus", nextStarted(restarted).getStringExtra("Image_Array"));
    }

    @Test
    public void storedValueDecidesOverlayAndDialogApart() {
        ScrollingActivity first = start();
        // Row 0 gets 0 and row 8 gets 3. Both values are read back only by the new activity below.
        store(first, 0, 0);
        store(first, 8, 3);
        ScrollingActivity activity = start();
        // below 2 shows the lock, yet only exactly 1 asks for a video
        assertEquals(R.drawable.lock, overlay(activity, 0));
        row(activity, 0).performClick();
        assertEquals("aardvark", nextStarted(activity).getStringExtra("Image_Array"));
        assertEquals(R.drawable.transparent, overlay(activity, 8));
        row(activity, 8).performClick();
        assertEquals("anteater", nextStarted(activity).getStringExtra("Image_Array"));
    }

    @Test
    public void drawerOpensAboutAndPrivacyScreens() {
        ScrollingActivity activity = start();
        select(activity, R.id.nav_about_us);
        Intent about = nextStarted(activity);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        select(activity, R.id.nav_privacy);
        Intent privacy = nextStarted(activity);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());

        // The drawer screens are built from the captured intents. Each must show the expected
        // string as the full text of some TextView.
        assertTrue(shows(Robolectric.buildActivity(AboutActivity.class, about).setup().get().getWindow().getDecorView(),
                activity.getString(R.string.developer_name)));
        assertTrue(shows(Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get().getWindow().getDecorView(),
                activity.getString(R.string.privacy_text)));
    }

    /**
     * Depth-first search that stops at the first TextView whose whole text matches. Partial
     * matches do not count.
     */
    private boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void drawerSendsMoreAppsRateAndShareIntents() {
        ScrollingActivity activity = start();
        select(activity, R.id.nav_more_apps);
        assertEquals("market://search?q=pub:" + activity.getString(R.string.developer_name),
                nextStarted(activity).getDataString());
        select(activity, R.id.nav_rate_app);
        assertEquals("market://details?id=com.fenvolor.drawing", nextStarted(activity).getDataString());
        select(activity, R.id.nav_share_app);
        Intent chooser = nextStarted(activity);
        // Share app goes through a chooser whose inner intent carries plain text ending in the
        // app's store path.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fenvolor.drawing"));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        ScrollingActivity activity = start();
        // checkActivities makes starting an intent that no registered activity resolves fail, as
        // on a device without a store app. Only an http viewer is registered, so the market link
        // fails and the web link is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        select(activity, R.id.nav_rate_app);
        assertEquals("http://play.google.com/store/apps/details?id=com.fenvolor.drawing",
                nextStarted(activity).getDataString());
    }

    @Test
    public void quitAsksFirstAndBackClosesTheDrawerBeforeThat() {
        ScrollingActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // The first back only closes the open drawer and shows no quit dialog.
        activity.onBackPressed();
        // the drawer slides shut frame by frame; frames that would draw it are run by hand
        for (int frame = 0; frame < 50 && drawer.isDrawerOpen(Gravity.START); frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the quit dialog opens the rating page and keeps the activity
        // running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.fenvolor.drawing", nextStarted(activity).getDataString());
        assertFalse(activity.isFinishing());

        select(activity, R.id.nav_exit);
        // The exit entry shows the same kind of dialog. Its positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenMissing() {
        assertEquals(WRITE_EXTERNAL_STORAGE,
                shadowOf(start()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, a new start makes no request at all.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }
}
