/*
 * Builds the app's main screen: a two-column grid of drawing subjects, some of them locked until
 * the user watches a rewarded video ad, plus a navigation drawer, a banner ad, an interstitial ad
 * and an exit prompt. The grid rows live in imagesArray, which the ImageAdapter reads, and each
 * row's index is also the key used to read and write its reward count in the SQLite helper. A tap
 * on a locked row stores the row's index in itempos and offers a video; when the ad reports a
 * reward, the listener writes that reward for itempos, clears the row's lock overlay and reloads
 * an ad. A tap on an unlocked row opens Drawing_Activity with the row's image name, title, author
 * and tutorial address as extras.
 */
package com.fenvolor.drawing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Registered with the adapter as its ClickListener, so grid taps reach itemClicked with the tapped
 * adapter position.
 */
public class ScrollingActivity extends AppCompatActivity implements ClickListener {

    private DrawerLayout drawer;
    private RecyclerView recyclerView;
    private RelativeLayout main;

    /**
     * Public and static so other classes can read the package name; it stays null until onCreate
     * has run at least once.
     */
    public static String PACKAGE_NAME;
    private ImageAdapter pAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Backing list shared with pAdapter. Index i is at once the grid position, the reward row id
     * passed to the database helper, and the index into Image_Arrays.names and icons, so entries
     * must keep the order populateImageDetails adds them in.
     */
    private List<Images> imagesArray = new ArrayList<>();

    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Index of the last locked row the user tapped; onRewarded reads it to choose which row to
     * unlock, so it must be set before the video is shown.
     */
    private int itempos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The ads SDK is initialised before any ad object below is created or asked to load.
        MobileAds.initialize(this, getString(R.string.ADMOB_APP_ID)); //Initialise ads SDK

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // A rewarded ad is requested right away so one may be ready by the time the user taps a
        // locked row.
        loadRewardedVideoAd();

        PACKAGE_NAME = getApplicationContext().getPackageName();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads once here with a default request and is not reloaded by this class.
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ADMOB_INT_AD));

        final AdRequest request = new AdRequest.Builder().build();
        // The interstitial is loaded here, but nothing in this class ever shows it; its listener
        // below has an empty onAdLoaded.
        mInterstitialAd.loadAd(request);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

        });

        // Callbacks for the rewarded video; each one runs on the activity, so it can touch the
        // adapter and itempos directly.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Builds the reward record keyed by the tapped row's index, holding the amount the
                // ad network granted, and stores it through a fresh database helper.
                Rewards rewards = new Rewards();
                rewards.setObjectId(itempos);
                rewards.setRewardValue(rewardItem.getAmount());
                retrieveDBInstance().updateRewardsValue(rewards);
                // Swaps the row's overlay to the transparent drawable and refreshes only that
                // cell, so the lock disappears without rebuilding the grid.
                imagesArray.set(itempos, new Images(Image_Arrays.names[itempos], Image_Arrays.icons[itempos], R.drawable.transparent));
                pAdapter.notifyItemChanged(itempos);
                // A rewarded ad can be shown only once, so another is requested for the next
                // locked tap.
                loadRewardedVideoAd();

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

                // Reloading on close means a user who quits the video early can still try again.
                loadRewardedVideoAd();

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

                // Any load failure, whatever the error code, shows the same short toast; it may
                // appear with no tap from the user, because loads are also started from onCreate
                // and the other callbacks.
                Toast.makeText(getBaseContext(), "There are no ads available for you at the moment. Please try later again.", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

                // A load is also requested on completion, so together with onRewarded and
                // onRewardedVideoAdClosed one viewing may start several load requests.
                loadRewardedVideoAd();

            }

        });

        Toolbar toolbar = findViewById(R.id.my_toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // With the home button enabled, the toggle below shows the drawer icon in that spot.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        drawer = findViewById(R.id.drawer_layout);
        // The overridden open and close callbacks only call super, so the toggle behaves as the
        // stock one does.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        // Matches the toolbar icon to the drawer's current open or closed state; without it the
        // icon may not be drawn correctly at first.
        toggle.syncState();

        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Highlights the selected entry; the check is removed again near the end
                        // of this method, so no entry stays highlighted after the drawer closes.
                        navigationView.setCheckedItem(item.getItemId());
                        int id = item.getItemId();

                        if (id == R.id.nav_about_us) {
                            Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_more_apps) {

                            moreapps();

                        } else if (id == R.id.nav_rate_app) {
                            String appPackageName = getPackageName();
                            // Tries the store app's market scheme first; if no app can handle it,
                            // ActivityNotFoundException is caught and the same listing opens as a
                            // web page instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                        } else if (id == R.id.nav_share_app) {

                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            // Share text is the string resource followed by a web store link built
                            // from the package name, so it points to whatever app is installed.
                            String sAux = getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_text));
                            i.putExtra(Intent.EXTRA_TEXT, sAux);
                            // The chooser lets the user pick any app that accepts plain text; the
                            // subject and the text carry the same resource string.
                            startActivity(Intent.createChooser(i, "Share via"));

                        } else if (id == R.id.nav_privacy) {

                            Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_exit) {

                            exitDialog();

                        }

                        // Clears the check set at the top of this method, so the drawer shows no
                        // lasting selection.
                        if (item.isChecked()) item.setChecked(false);

                        drawer.closeDrawers();
                        // Returning true marks the selection as handled; the drawer is closed
                        // first for every entry, exit included.
                        return true;
                    }
                });

        recyclerView = findViewById(R.id.recycler_view);

        // The adapter holds this same list object, so rows replaced with set() appear only after a
        // notify call.
        pAdapter = new ImageAdapter(imagesArray, this);
        pAdapter.setClickListener(this);
        RecyclerView.LayoutManager mLayoutManager;

        // Two columns; rows fill left to right, so position 0 is top left and position 1 top
        // right.
        mLayoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(pAdapter);

        // Order matters: the list must be filled before checkLockItem, which loops over its size
        // and does nothing on an empty list; the full refresh then draws all rows at once.
        populateImageDetails();
        checkLockItem();
        pAdapter.notifyDataSetChanged();

        // Asks for external storage write access at startup if it has not been granted; the answer
        // returns under PERMISSION_REQUEST_CODE.
        if (!checkPermission()) {
            requestPermission();
        }

    }

    /**
     * Sets every row's overlay from its stored reward value: 2 or more gives the transparent
     * overlay, anything lower gives the lock. For example, a stored 3 unlocks the row and a stored
     * 1 locks it. Each row is rebuilt from Image_Arrays, so names and icons come from those arrays
     * rather than from populateImageDetails. Each rewardValue call opens a new database helper, so
     * the grid costs one helper per row.
     */
    public void checkLockItem() {

        for (int i = 0; i < imagesArray.size(); i++) {
            int rewardValue = rewardValue(i);

            // The two branches between them cover every int, so each row is set exactly once.
            if (rewardValue >= 2) {
                imagesArray.set(i, new Images(Image_Arrays.names[i], Image_Arrays.icons[i], R.drawable.transparent));
                pAdapter.notifyItemChanged(i);
            } else if (rewardValue < 2) {
                imagesArray.set(i, new Images(Image_Arrays.names[i], Image_Arrays.icons[i], R.drawable.lock));
                pAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Uses the rewarded ad unit id from resources with a default request; calling it while a load
     * is still running simply issues another request.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.ADMOB_REWARDED_AD),
                new AdRequest.Builder().build());

    }

    /**
     * Returns a new helper on each call. If createDataBase throws IOException the app stops with
     * an Error; if openDataBase throws SQLException the trace is printed and the helper is still
     * returned, so callers get it in whatever state the open left it.
     */
    public SQLiteDBHelper retrieveDBInstance() {
        SQLiteDBHelper myDbHelper = new SQLiteDBHelper(this);

        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create drb");
        }

        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        return myDbHelper;
    }

    /**
     * Adds 22 rows, all locked at first; their order fixes positions 0 to 21, which must match the
     * branches in itemClicked and the entries in Image_Arrays.
     */
    private void populateImageDetails() {
        Images pAvl;

        pAvl = new Images("Aardvark", R.drawable.aardvark, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("African Elephant", R.drawable.african_elephant, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("African Grey Parrot", R.drawable.african_grey_parrot, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Albatross", R.drawable.albatross, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Alligator", R.drawable.alligator, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Allosaurus", R.drawable.allosaurus, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Alpaca", R.drawable.alpaca, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Ankylosaurus", R.drawable.ankylosaurus, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Anteater", R.drawable.anteater, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Antelope", R.drawable.antelope, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Ant", R.drawable.ant, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Arabian Horse", R.drawable.arabian_horse, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Arctic Fox", R.drawable.arctic_fox, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Armadillo", R.drawable.armadillo, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Baby Chick", R.drawable.baby_chick, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Baby Cougar", R.drawable.baby_cougar, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Baby Elephant", R.drawable.baby_elephant, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Bactrian Camel", R.drawable.bactrian_camel, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Bald Eagle", R.drawable.bald_eagle, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Ball Python", R.drawable.ball_python, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Barn Owl", R.drawable.barn_owl, R.drawable.lock);
        imagesArray.add(pAvl);

        pAvl = new Images("Beagle", R.drawable.beagle, R.drawable.lock);
        imagesArray.add(pAvl);

    }

    /**
     * Reads the stored reward count for a row through a new helper; the row id is the grid
     * position.
     */
    public int rewardValue(int position) {
        return retrieveDBInstance().getRewardValue(position);
    }

    /**
     * Shows the in-app lock prompt; its OK button plays the rewarded video and its other button
     * only closes the prompt.
     */
    public void showdialog() {
        ViewDialog dialog = new ViewDialog();
        dialog.showDialog(ScrollingActivity.this, "Locked item! \n Watch video in order to unlock this item");
    }

    /**
     * Stores the row that the next granted reward should unlock.
     */
    public void itemPosition(int position) {
        itempos = position;
    }

    /**
     * Handles a tap on any grid cell. It requests a rewarded ad every time, then picks a branch by
     * position. In each branch a stored reward value of exactly 1 shows the lock prompt and
     * records the position; any other value opens Drawing_Activity. For example, tapping position
     * 3 with a stored 1 shows the prompt and sets itempos to 3; a granted reward then updates row
     * 3. A position above 21 matches no branch and does nothing.
     */
    @Override
    public void itemClicked(View view, int position) {
        loadRewardedVideoAd();
        // Every branch has the same shape and differs only in its position and the extras it
        // sends.
        if (position == 0) {
            // The prompt is shown before itempos is set, which works because the video can start
            // only after the user presses the prompt's button.
            if (rewardValue(0) == 1) {
                showdialog();
                itemPosition(0);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                // Image_Array carries the drawable base name that the drawing screen gets; Title,
                // Author and Link are shown text and the source address of the tutorial.
                intent.putExtra("Image_Array", "aardvark");
                intent.putExtra("Title", "Aardvark");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-aardvark");
                startActivity(intent);
            }
        } else if (position == 1) {

            if (rewardValue(1) == 1) {
                showdialog();
                itemPosition(1);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "african_elephant");
                intent.putExtra("Title", "African Elephant");
                intent.putExtra("Author", "Irene Dovell");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-african-elephant");
                startActivity(intent);
            }

        } else if (position == 2) {

            if (rewardValue(2) == 1) {
                showdialog();
                itemPosition(2);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "african_grey_parrot");
                intent.putExtra("Title", "African Grey Parrot");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-african-grey-parrot");
                startActivity(intent);
            }

        } else if (position == 3) {

            if (rewardValue(3) == 1) {
                showdialog();
                itemPosition(3);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "albatross");
                intent.putExtra("Title", "Albatross");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-albatross");
                startActivity(intent);
            }

        } else if (position == 4) {

            if (rewardValue(4) == 1) {
                showdialog();
                itemPosition(4);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "alligator");
                intent.putExtra("Title", "Alligator");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-realistic-alligator");
                startActivity(intent);
            }

        } else if (position == 5) {

            if (rewardValue(5) == 1) {
                showdialog();
                itemPosition(5);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "allosaurus");
                intent.putExtra("Title", "Allosaurus");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-allosaurus");
                startActivity(intent);
            }

        } else if (position == 6) {

            if (rewardValue(6) == 1) {
                showdialog();
                itemPosition(6);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "alpaca");
                intent.putExtra("Title", "Alpaca");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-alpaca");
                startActivity(intent);
            }

        } else if (position == 7) {

            if (rewardValue(7) == 1) {
                showdialog();
                itemPosition(7);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "ankylosaurus");
                intent.putExtra("Title", "Ankylosaurus");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-ankylosaurus");
                startActivity(intent);
            }

        } else if (position == 8) {

            if (rewardValue(8) == 1) {
                showdialog();
                itemPosition(8);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "anteater");
                intent.putExtra("Title", "Anteater");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-anteater");
                startActivity(intent);
            }

        } else if (position == 9) {

            if (rewardValue(9) == 1) {
                showdialog();
                itemPosition(9);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "antelope");
                intent.putExtra("Title", "Antelope");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-antelope");
                startActivity(intent);
            }

        } else if (position == 10) {

            if (rewardValue(10) == 1) {
                showdialog();
                itemPosition(10);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "ant");
                intent.putExtra("Title", "Ant");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-ant");
                startActivity(intent);
            }

        } else if (position == 11) {

            if (rewardValue(11) == 1) {
                showdialog();
                itemPosition(11);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "arabian_horse");
                intent.putExtra("Title", "Arabian Horse");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-arabian-horse");
                startActivity(intent);
            }

        } else if (position == 12) {

            if (rewardValue(12) == 1) {
                showdialog();
                itemPosition(12);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "arctic_fox");
                intent.putExtra("Title", "Arctic Fox");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-arctic-fox");
                startActivity(intent);
            }

        } else if (position == 13) {

            if (rewardValue(13) == 1) {
                showdialog();
                itemPosition(13);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "armadillo");
                intent.putExtra("Title", "Armadillo");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-armadillo");
                startActivity(intent);
            }

        } else if (position == 14) {

            if (rewardValue(14) == 1) {
                showdialog();
                itemPosition(14);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "baby_chick");
                intent.putExtra("Title", "Baby Chick");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-baby-chick");
                startActivity(intent);
            }

        } else if (position == 15) {

            if (rewardValue(15) == 1) {
                showdialog();
                itemPosition(15);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "baby_cougar");
                intent.putExtra("Title", "Baby Cougar");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-baby-cougar");
                startActivity(intent);
            }

        } else if (position == 16) {

            if (rewardValue(16) == 1) {
                showdialog();
                itemPosition(16);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "baby_elephant");
                intent.putExtra("Title", "Baby Elephant");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-baby-elephant");
                startActivity(intent);
            }

        } else if (position == 17) {

            if (rewardValue(17) == 1) {
                showdialog();
                itemPosition(17);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "bactrian_camel");
                intent.putExtra("Title", "Bactrian Camel");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-bactrian-camel");
                startActivity(intent);
            }

        } else if (position == 18) {

            if (rewardValue(18) == 1) {
                showdialog();
                itemPosition(18);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "bald_eagle");
                intent.putExtra("Title", "Bald Eagle");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-bald-eagle");
                startActivity(intent);
            }

        } else if (position == 19) {

            if (rewardValue(19) == 1) {
                showdialog();
                itemPosition(19);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "ball_python");
                intent.putExtra("Title", "Ball Python");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-ball-python");
                startActivity(intent);
            }

        } else if (position == 20) {

            if (rewardValue(20) == 1) {
                showdialog();
                itemPosition(20);

            } else {
                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "barn_owl");
                intent.putExtra("Title", "Barn Owl");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-barn-owl");

                startActivity(intent);
            }

        } else if (position == 21) {

            // Last branch; a new row needs a matching entry in populateImageDetails and in
            // Image_Arrays as well as a branch here.
            if (rewardValue(21) == 1) {
                showdialog();
                itemPosition(21);

            } else {

                Intent intent;
                intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "beagle");
                intent.putExtra("Title", "Beagle");
                intent.putExtra("Author", "Mara Ellison");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-beagle");

                startActivity(intent);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the open drawer first; only when the drawer is closed does it bring up the
        // exit prompt.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
        } else {
            exitDialog();
        }

    }

    /**
     * Confirms leaving the app. The positive button finishes this activity; the negative button
     * sends the user to the rating page; dismissing the dialog any other way keeps the user here.
     */
    private void exitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.app_name));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage("Are You Sure You Want To Quit?");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // finish() closes only this activity, and onDestroy then releases the rewarded ad.
                finish();
            }
        });

        builder.setNegativeButton("Rate App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Same market-scheme-then-web fallback as the rate entry in the drawer.
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        builder.show();
    }

    @Override
    public void onResume() {
        // The rewarded ad object is told about the activity lifecycle so it can resume playback
        // state before the activity resumes.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the rewarded ad together with the activity.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded ad before the activity is torn down; the listener set in onCreate
        // is not used after this.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * True only when write access to external storage is already granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The system shows its own prompt; the answer comes back to the activity tagged with
        // request code 200.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private void moreapps() {
        // Same store fallback as the rate entries: market scheme first, then the web page.
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + getString(R.string.developer_name))));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name))));
        }
    }

    /**
     * Plays the rewarded ad only if one has finished loading; otherwise nothing happens and the
     * row stays locked until a later tap finds a loaded ad.
     */
    private void showRewardedVideo() {

        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }

    }

    /**
     * Inner, not static, so its button handler can call the activity's showRewardedVideo.
     */
    public class ViewDialog {

        public void showDialog(Activity activity, String msg) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable: back and outside touches do nothing, so the dialog closes only
            // through one of its two buttons.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);

            TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText(msg);

            Button dialogButton = dialog.findViewById(R.id.btn_ok);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the video, then closes the prompt; the unlock itself happens later,
                    // in onRewarded, only if the ad grants a reward.
                    showRewardedVideo();
                    dialog.dismiss();
                }
            });

            Button dialogButtonno = dialog.findViewById(R.id.btn_no);
            dialogButtonno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining only closes the prompt; itempos stays set to the tapped row.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
