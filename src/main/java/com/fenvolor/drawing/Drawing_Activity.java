/*
 * Shows a paged sequence of step images picked by the "Image_Array" key of the launching Intent,
 * with a finger-drawing PaintView laid over the screen and tools for brush, eraser, colour, stroke
 * width, clearing, saving, sharing and zooming. The key is compared in four separate if/else
 * chains, for the page count, the last index, the page images and the zoom image, so a new key has
 * to be added to each of them. Page 0 shows the Intent's "Title" text and the source panel, and
 * the middle pages show "n/steps". The last page is the result page, where zoom shows the saved
 * drawing. Saving renders the PaintView into a PNG under external storage, and share and zoom both
 * reuse that file.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Drawing_Activity extends AppCompatActivity {

    RelativeLayout reldraw;
    ImageView imgpencil, imgeraser, imgcolorpick, imgstroke, imgclear, imgsave, imgzoom;
    /**
     * Index of the last page, which is the array length minus one, set once in onCreate from the
     * same key chain the adapter uses. Being static, it is shared by every instance of this
     * activity.
     */
    private static int TOTAL_IMAGES;
    /**
     * Cached pager position, refreshed from the pager before each use by the buttons, zoom and
     * changeTitle.
     */
    private int currentPosition = 0;
    PaintView pv;
    ImageView btnback, btnnext, imageView;
    ViewPager viewpager;
    TextView txtstep;
    /**
     * Width picked in the stroke dialog and not yet applied, which is half the seek bar value.
     */
    protected int progress;
    /**
     * Width last applied to the brush. It also sets where the stroke dialog's bar starts.
     */
    protected float stroke = 6;
    protected View layout;
    String imageArrayName;
    protected Dialog dialog;
    int count = 0;

    private InterstitialAd mInterstitial;

    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Menus that onCreate reveals one after another with a staggered delay.
     */
    private List<FloatingActionMenu> menus = new ArrayList<>();
    private Handler mUiHandler = new Handler();
    private String fileName;
    private FloatingActionButton fab1;
    private FloatingActionButton fab2;
    private FloatingActionButton fab3;
    private FloatingActionButton fab4;
    private FloatingActionMenu menuYellow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Window features must be requested before setContentView adds content, so this order has
        // to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawing_activity);
        Intent in = getIntent();
        // The launching Intent must carry an "Image_Array" string. A missing extras bundle or key
        // throws here, because imageArrayName is dereferenced without a null check.
        imageArrayName = in.getExtras().getString("Image_Array");

        btnback = findViewById(R.id.button_prev);
        btnnext = findViewById(R.id.button_next);
        reldraw = findViewById(R.id.rell);
        viewpager = findViewById(R.id.view_pagercake);
        txtstep = findViewById(R.id.textView_stepsize);
        imgcolorpick = findViewById(R.id.imageView2_color);
        imgstroke = findViewById(R.id.imageView4_stroke);
        imgclear = findViewById(R.id.imageView5_clear);
        imgeraser = findViewById(R.id.imageView3_eraser);
        imgpencil = findViewById(R.id.imageView1_pencil);
        imgsave = findViewById(R.id.imageView1_save);
        imgzoom = findViewById(R.id.imageView1_zoom);
        // The drawing view is made in code and added over the step images. Brush mode is set first
        // so the mode matches the active brush icon.
        pv = new PaintView(this);

        pv.togglePencil(true);
        reldraw.addView(pv);
        imgpencil.setImageResource(R.drawable.brush_active_btn);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is loaded once here and is shown only by the Home button, and only if
        // it has finished loading.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.ADMOB_INT_AD));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        menuYellow = findViewById(R.id.menu_yellow);
        menus.add(menuYellow);
        // Hidden without animation so that the delayed showMenuButton(true) further down animates
        // it into view.
        menuYellow.hideMenuButton(false);

        fab1 = new FloatingActionButton(this);
        fab1.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab1.setLabelText("Home");
        fab1.setImageResource(R.drawable.ic_home);
        menuYellow.addMenuButton(fab1);

        fab2 = new FloatingActionButton(this);
        fab2.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab2.setLabelText("Share your drawing");
        fab2.setImageResource(R.drawable.ic_share);
        menuYellow.addMenuButton(fab2);

        fab3 = new FloatingActionButton(this);
        fab3.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab3.setLabelText("Rate this app");
        fab3.setImageResource(R.drawable.ic_rate);
        menuYellow.addMenuButton(fab3);

        fab4 = new FloatingActionButton(this);
        fab4.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab4.setLabelText("Licence Info");
        fab4.setImageResource(R.drawable.ic_cc);
        menuYellow.addMenuButton(fab4);

        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity finishes whether or not the ad was ready.
                if(mInterstitial.isLoaded())
                    mInterstitial.show();
                Drawing_Activity.this.finish();
            }
        });

        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        fab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName();

                // fall back to the web store page when no market app is installed
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        fab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLicence();
            }
        });

        imgcolorpick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showColorPickerDialog();

            }
        });

        imgstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strokeDialog();
            }
        });

        imgclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the painted layer only. Brush or eraser mode and colour stay as they
                // were.
                pv.clear();
            }
        });

        imgeraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Eraser mode switches the paint to a clearing transfer mode. The two icons are
                // swapped so only the active tool looks selected.
                pv.togglePencil(false);
                imgeraser.setImageResource(R.drawable.erase_active_btn);
                imgpencil.setImageResource(R.drawable.brush_btn);
            }
        });

        imgpencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pv.togglePencil(true);
                imgpencil.setImageResource(R.drawable.brush_active_btn);
                imgeraser.setImageResource(R.drawable.erase_btn);
            }
        });

        imgsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "Saved" shows only when save() wrote the file; a failed save shows its own toast.
                if (save() != null)
                    Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
            }
        });

        imgzoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taken from the pager at click time, because a swipe does not update this field.
                currentPosition = viewpager.getCurrentItem();

                AlertDialog.Builder builder = new AlertDialog.Builder(Drawing_Activity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_custom_layout, null);
                PhotoView photoView = dialogLayout.findViewById(R.id.imageView);

                // The last page shows the user's drawing instead of an array image. Each zoom here
                // writes a new PNG through save() and decodes it back. If the file cannot be
                // written or opened, the bitmap stays null and the PhotoView is empty. This chain
                // has no fallback, so a key not listed leaves the PhotoView without an image.
                if (currentPosition == TOTAL_IMAGES) {

                    Bitmap bitmap = null;
                    File file = save();
                    if (file != null) {
                        Uri uri = Uri.fromFile(file);
                        try {
                            InputStream in = getContentResolver().openInputStream(uri);
                            bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    photoView.setImageBitmap(bitmap);

                } else if(imageArrayName.equals("aardvark"))
                    photoView.setImageResource(Image_Arrays.aardvark[currentPosition]);
                else if(imageArrayName.equals("african_elephant"))
                    photoView.setImageResource(Image_Arrays.african_elephant[currentPosition]);
                else if(imageArrayName.equals("african_grey_parrot"))
                    photoView.setImageResource(Image_Arrays.african_grey_parrot[currentPosition]);
                else if(imageArrayName.equals("albatross"))
                    photoView.setImageResource(Image_Arrays.albatross[currentPosition]);
                else if(imageArrayName.equals("alligator"))
                    photoView.setImageResource(Image_Arrays.alligator[currentPosition]);
                else if(imageArrayName.equals("allosaurus"))
                    photoView.setImageResource(Image_Arrays.allosaurus[currentPosition]);
                else if(imageArrayName.equals("alpaca"))
                    photoView.setImageResource(Image_Arrays.alpaca[currentPosition]);
                else if(imageArrayName.equals("ankylosaurus"))
                    photoView.setImageResource(Image_Arrays.ankylosaurus[currentPosition]);
                else if(imageArrayName.equals("anteater"))
                    photoView.setImageResource(Image_Arrays.anteater[currentPosition]);
                else if(imageArrayName.equals("antelope"))
                    photoView.setImageResource(Image_Arrays.antelope[currentPosition]);
                else if(imageArrayName.equals("ant"))
                    photoView.setImageResource(Image_Arrays.ant[currentPosition]);
                else if(imageArrayName.equals("arabian_horse"))
                    photoView.setImageResource(Image_Arrays.arabian_horse[currentPosition]);
                else if(imageArrayName.equals("arctic_fox"))
                    photoView.setImageResource(Image_Arrays.arctic_fox[currentPosition]);
                else if(imageArrayName.equals("armadillo"))
                    photoView.setImageResource(Image_Arrays.armadillo[currentPosition]);
                else if(imageArrayName.equals("baby_chick"))
                    photoView.setImageResource(Image_Arrays.baby_chick[currentPosition]);
                else if(imageArrayName.equals("baby_cougar"))
                    photoView.setImageResource(Image_Arrays.baby_cougar[currentPosition]);
                else if(imageArrayName.equals("baby_elephant"))
                    photoView.setImageResource(Image_Arrays.baby_elephant[currentPosition]);
                else if(imageArrayName.equals("bactrian_camel"))
                    photoView.setImageResource(Image_Arrays.bactrian_camel[currentPosition]);
                else if(imageArrayName.equals("bald_eagle"))
                    photoView.setImageResource(Image_Arrays.bald_eagle[currentPosition]);
                else if(imageArrayName.equals("ball_python"))
                    photoView.setImageResource(Image_Arrays.ball_python[currentPosition]);
                else if(imageArrayName.equals("barn_owl"))
                    photoView.setImageResource(Image_Arrays.barn_owl[currentPosition]);
                else if(imageArrayName.equals("beagle"))
                    photoView.setImageResource(Image_Arrays.beagle[currentPosition]);

                // The dialog is built fresh on each tap, so each zoom shows the current page.
                builder.setView(dialogLayout);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // The adapter reads imageArrayName on each call, so that field must be set before this
        // point, as it is in onCreate.
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewpager.setAdapter(adapter);
        // A swipe and the arrow buttons' setCurrentItem both land here, so the step text and
        // the source panel follow every page change.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPositionForLicence();
                changeTitle();
            }
        });

        // Stores the last index, not the count. For a 10-image array TOTAL_IMAGES is 9, so pages 0
        // to 9 exist. An unknown key falls back to the aardvark array, as getCount and
        // instantiateItem do.
        if(imageArrayName.equals("aardvark"))
            TOTAL_IMAGES = Image_Arrays.aardvark.length - 1;
        else if(imageArrayName.equals("african_elephant"))
            TOTAL_IMAGES = Image_Arrays.african_elephant.length - 1;
        else if(imageArrayName.equals("african_grey_parrot"))
            TOTAL_IMAGES = Image_Arrays.african_grey_parrot.length - 1;
        else if(imageArrayName.equals("albatross"))
            TOTAL_IMAGES = Image_Arrays.albatross.length - 1;
        else if(imageArrayName.equals("alligator"))
            TOTAL_IMAGES = Image_Arrays.alligator.length - 1;
        else if(imageArrayName.equals("allosaurus"))
            TOTAL_IMAGES = Image_Arrays.allosaurus.length - 1;
        else if(imageArrayName.equals("alpaca"))
            TOTAL_IMAGES = Image_Arrays.alpaca.length - 1;
        else if(imageArrayName.equals("ankylosaurus"))
            TOTAL_IMAGES = Image_Arrays.ankylosaurus.length - 1;
        else if(imageArrayName.equals("anteater"))
            TOTAL_IMAGES = Image_Arrays.anteater.length - 1;
        else if(imageArrayName.equals("antelope"))
            TOTAL_IMAGES = Image_Arrays.antelope.length - 1;
        else if(imageArrayName.equals("ant"))
            TOTAL_IMAGES = Image_Arrays.ant.length - 1;
        else if(imageArrayName.equals("arabian_horse"))
            TOTAL_IMAGES = Image_Arrays.arabian_horse.length - 1;
        else if(imageArrayName.equals("arctic_fox"))
            TOTAL_IMAGES = Image_Arrays.arctic_fox.length - 1;
        else if(imageArrayName.equals("armadillo"))
            TOTAL_IMAGES = Image_Arrays.armadillo.length - 1;
        else if(imageArrayName.equals("baby_chick"))
            TOTAL_IMAGES = Image_Arrays.baby_chick.length - 1;
        else if(imageArrayName.equals("baby_cougar"))
            TOTAL_IMAGES = Image_Arrays.baby_cougar.length - 1;
        else if(imageArrayName.equals("baby_elephant"))
            TOTAL_IMAGES = Image_Arrays.baby_elephant.length - 1;
        else if(imageArrayName.equals("bactrian_camel"))
            TOTAL_IMAGES = Image_Arrays.bactrian_camel.length - 1;
        else if(imageArrayName.equals("bald_eagle"))
            TOTAL_IMAGES = Image_Arrays.bald_eagle.length - 1;
        else if(imageArrayName.equals("ball_python"))
            TOTAL_IMAGES = Image_Arrays.ball_python.length - 1;
        else if(imageArrayName.equals("barn_owl"))
            TOTAL_IMAGES = Image_Arrays.barn_owl.length - 1;
        else if(imageArrayName.equals("beagle"))
            TOTAL_IMAGES = Image_Arrays.beagle.length - 1;
        else
            TOTAL_IMAGES = Image_Arrays.aardvark.length - 1;

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentPosition = viewpager.getCurrentItem();
                // Going back from page 0 wraps to the last page. For a 10-image array, 0 goes to
                // 9.
                int prev = currentPosition - 1;

                if (prev < 0) {
                    prev = TOTAL_IMAGES;
                }
                viewpager.setCurrentItem(prev);

            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                currentPosition = viewpager.getCurrentItem();
                // Going forward from the last page wraps to page 0. For a 10-image array, 9 goes
                // to 0.
                int next = currentPosition + 1;

                if (currentPosition == TOTAL_IMAGES) {
                    next = 0;
                }

                viewpager.setCurrentItem(next);

            }

        });

        // Each menu is revealed 150 ms after the previous one, starting at 400 ms. With the single
        // menu added here, it appears after 400 ms.
        int i = 400;
        for (final FloatingActionMenu menu : menus) {
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu.showMenuButton(true);
                }
            }, i);
            i += 150;
        }
        // The page listener does not fire for the first page, so the source panel and title are
        // set up here once for page 0.
        checkPositionForLicence();
        changeTitle();
    }

    /**
     * Maps the pager position to the step label. With TOTAL_IMAGES 9, TOTAL_STEPS is 8: page 0
     * shows the Intent's "Title", pages 1 to 8 show "1/8" to "8/8", and page 9 shows "Your result
     * :".
     */
    private void changeTitle() {

        int TOTAL_STEPS = TOTAL_IMAGES - 1;
        currentPosition = viewpager.getCurrentItem();
        if (viewpager.getCurrentItem() == 0) {

            String title = getIntent().getStringExtra("Title");
            txtstep.setText(title);

        } else {
            if (viewpager.getCurrentItem() > 0 && viewpager.getCurrentItem() <= TOTAL_STEPS) {

                txtstep.setText(String.valueOf(currentPosition) + "/" + TOTAL_STEPS);
            } else {
                if (viewpager.getCurrentItem() == TOTAL_IMAGES) {
                    txtstep.setText("Your result :");

                }

            }
        }
    }

    /**
     * On page 0 the source panel is shown for a few seconds. On every other page it is hidden at
     * once.
     */
    private void checkPositionForLicence() {
        if (viewpager.getCurrentItem() == 0) {
            showLicence();
        } else {
            initLicenceView(false);
        }
    }

    /**
     * Shows the source panel, then hides it 3000 ms later. Each call posts its own hide and does
     * not cancel earlier ones, so a hide left by a previous call can close the panel sooner.
     */
    private void showLicence() {

        initLicenceView(true);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                initLicenceView(false);

            }
        }, 3000);
    }

    /**
     * Refills the source panel from the Intent's "Author" and "Link" extras on every call, then
     * sets its visibility. bringToFront raises the panel above its siblings in its parent so the
     * drawing view does not cover it.
     */
    private void initLicenceView(final boolean show) {
        final LinearLayout sourceLayout = findViewById(R.id.sourceLayout);
        sourceLayout.bringToFront();
        final Intent intent = getIntent();

        final String author = intent.getStringExtra("Author");
        TextView sourceAuthor = findViewById(R.id.sourceAuthor);

        sourceAuthor.setText(author);

        final String link = intent.getStringExtra("Link");

        TextView sourceAuthorLink = findViewById(R.id.sourceLink);

        sourceAuthorLink.setClickable(true);
        sourceAuthorLink.setMovementMethod(LinkMovementMethod.getInstance());
        // The link is wrapped in an HTML anchor labelled LINK. The LinkMovementMethod set above is
        // what makes it open when tapped.
        String text = "<a href='" + link + "'>LINK</a>";

        sourceAuthorLink.setText(Html.fromHtml(text));
        if (!show) {
            sourceLayout.setVisibility(View.GONE);
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * stroke dialog for seekbar
     */
    public void strokeDialog() {
        // A new dialog is built on each call and kept in the field so the button listener can
        // dismiss it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.stroke_dialog, findViewById(R.id.dialog_root_element));

        //setup your widgets
        SeekBar seekBar = layout.findViewById(R.id.dialog_seekbar);
        // 9.5 dp is turned into pixels with the screen density, so the thumb offset looks the same
        // across screens.
        seekBar.setThumbOffset(convertDipToPixels(9.5f));
        // The bar holds twice the stroke width. A stroke of 6 starts the bar at 12.
        seekBar.setProgress(((int) stroke) * 2);
        progress = (int) stroke;
        setTextView(layout, String.valueOf(Math.round(stroke)));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // Integer halving of the bar value: 13 and 12 both give a width of 6, and 0 gives
                // 0.
                progress = arg1 / 2;
                setTextView(layout, "" + progress);

            }
        });

        // The button applies the last halved value to the paint, or the current stroke when the
        // bar has not moved.
        final Button button = layout.findViewById(R.id.dialog_button);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                stroke = progress;
                // The width is stored and set on the paint together, so the next dialog opens at
                // the width now in use.
                pv.paint.setStrokeWidth(stroke);
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * color picker dialog to pick color
     */
    private void showColorPickerDialog() {
        // Only the paint colour changes on selection, so the brush keeps its mode and width.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {

                        pv.setColor(color);
                    }
                });

        colorPickerDialog.show();
    }

    /**
     * Looks up the width label inside the given dialog layout, not in the activity.
     */
    protected void setTextView(View v, String string) {
        TextView text = v.findViewById(R.id.stroke_text);
        text.setText(string);
    }

    /**
     * converting density independent pixels to screen pixels
     *
     * @param dip - float
     * @return size in pixels
     */
    private int convertDipToPixels(float dip) {
        // Reads the metrics of the default display. The result is cut down to an int, so 9.5 dp at
        // density 1.5 gives 14.25, which becomes 14 px.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return (int) (dip * metrics.density);
    }


    /**
     * @return File
     */
    private File save() {

        // Uses the view's laid-out size. Before layout both are 0, and createBitmap throws outside
        // the try below, so saving needs the view to have been measured.
        int width = pv.getWidth();
        int height = pv.getHeight();

        Calendar calendar = Calendar.getInstance();

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // draw runs PaintView.onDraw into the bitmap, so the PNG holds the white fill, both bitmap
        // layers and any stroke still in progress.
        pv.draw(c);

        // The folder is named after the app name string. mkdirs' result is not checked, so a
        // folder that cannot be made shows up as a failure to open the stream, which the catch
        // turns into null.
        File path = Environment.getExternalStorageDirectory();
        File folder = new File(path, getString(R.string.app_name));
        folder.mkdirs();
        // Named from the current time in milliseconds, so each save makes a new file. Two saves in
        // the same millisecond get the same name, and the later one overwrites the earlier.
        String name = "image" + calendar.getTimeInMillis() + ".png";
        File file = new File(folder, name);

        // Asks the media scanner to index the path so the image can show up in gallery apps. The
        // completion callback does nothing.
        MediaScannerConnection.scanFile(Drawing_Activity.this, new String[]{file.getPath()},
                null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

        OutputStream out = null;
        try {

            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect. A write failure closes the
            // stream, shows a toast and returns null, so no caller uses a missing or partial file.
            if (!b.compress(Bitmap.CompressFormat.PNG, 100, out))
                throw new IOException("PNG not written");
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            return failed(out);
        }

        // Reached only after the PNG was fully written and closed, so callers get either a
        // complete file or null.
        return file;
    }

    /**
     * open sharing dialog screen
     */
    public void share() {
        // Saves a new PNG on every share. If saving fails, failed() has already shown a toast and
        // nothing is sent.
        Uri uri = null;

        File file = save();
        if (file == null)
            return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        uri = Uri.fromFile(file);

        // Sends the PNG's file Uri under a wildcard image type through the system chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent,
                "Share image using"));
    }


    /**
     * Same steps as save(), but renders into a fixed 1200 by 1200 bitmap. A larger view is cut off
     * at 1200 px. For a smaller view, drawColor still fills the whole bitmap white, so the area
     * past the view is white.
     */
    private File captureImage() {

        Calendar calendar = Calendar.getInstance();

        Bitmap b = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        pv.draw(c);

        File path = Environment.getExternalStorageDirectory();
        File folder = new File(path, getString(R.string.app_name));
        folder.mkdirs();
        String name = "image" + calendar.getTimeInMillis() + ".png";
        File file = new File(folder, name);

        MediaScannerConnection.scanFile(Drawing_Activity.this, new String[]{file.getPath()},
                null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

        OutputStream out = null;
        try {

            out = new FileOutputStream(file);
            if (!b.compress(Bitmap.CompressFormat.PNG, 100, out))
                throw new IOException("PNG not written");
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            return failed(out);
        }

        return file;
    }

    /**
     * closes the stream of a PNG that could not be written and tells the user
     *
     * @return null, in place of the file
     */
    private File failed(OutputStream out) {
        try {
            if (out != null)
                out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(getApplicationContext(), "Saving failed", Toast.LENGTH_SHORT).show();
        return null;
    }


    /**
     * image pager for show images
     */
    private class ImagePagerAdapter extends PagerAdapter {


        /**
         * Page count is the full array length, including the last page that acts as the result
         * page.
         */
        @Override
        public int getCount() {

            if (imageArrayName.equals("aardvark"))
                return Image_Arrays.aardvark.length;
            else if (imageArrayName.equals("african_elephant"))
                return Image_Arrays.african_elephant.length;
            else if (imageArrayName.equals("african_grey_parrot"))
                return Image_Arrays.african_grey_parrot.length;
            else if (imageArrayName.equals("albatross"))
                return Image_Arrays.albatross.length;
            else if (imageArrayName.equals("alligator"))
                return Image_Arrays.alligator.length;
            else if (imageArrayName.equals("allosaurus"))
                return Image_Arrays.allosaurus.length;
            else if (imageArrayName.equals("alpaca"))
                return Image_Arrays.alpaca.length;
            else if (imageArrayName.equals("ankylosaurus"))
                return Image_Arrays.ankylosaurus.length;
            else if (imageArrayName.equals("anteater"))
                return Image_Arrays.anteater.length;
            else if (imageArrayName.equals("antelope"))
                return Image_Arrays.antelope.length;
            else if (imageArrayName.equals("ant"))
                return Image_Arrays.ant.length;
            else if (imageArrayName.equals("arabian_horse"))
                return Image_Arrays.arabian_horse.length;
            else if (imageArrayName.equals("arctic_fox"))
                return Image_Arrays.arctic_fox.length;
            else if (imageArrayName.equals("armadillo"))
                return Image_Arrays.armadillo.length;
            else if (imageArrayName.equals("baby_chick"))
                return Image_Arrays.baby_chick.length;
            else if (imageArrayName.equals("baby_cougar"))
                return Image_Arrays.baby_cougar.length;
            else if (imageArrayName.equals("baby_elephant"))
                return Image_Arrays.baby_elephant.length;
            else if (imageArrayName.equals("bactrian_camel"))
                return Image_Arrays.bactrian_camel.length;
            else if (imageArrayName.equals("bald_eagle"))
                return Image_Arrays.bald_eagle.length;
            else if (imageArrayName.equals("ball_python"))
                return Image_Arrays.ball_python.length;
            else if (imageArrayName.equals("barn_owl"))
                return Image_Arrays.barn_owl.length;
            else if (imageArrayName.equals("beagle"))
                return Image_Arrays.beagle.length;
            else
                return Image_Arrays.aardvark.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, so identity is the match test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = Drawing_Activity.this;
            // The activity field is overwritten for every page created, so it holds the most
            // recently built page, which is not always the visible one.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            if (imageArrayName.equals("aardvark"))
                imageView.setImageResource(Image_Arrays.aardvark[position]);
            else if (imageArrayName.equals("african_elephant"))
                imageView.setImageResource(Image_Arrays.african_elephant[position]);
            else if (imageArrayName.equals("african_grey_parrot"))
                imageView.setImageResource(Image_Arrays.african_grey_parrot[position]);
            else if (imageArrayName.equals("albatross"))
                imageView.setImageResource(Image_Arrays.albatross[position]);
            else if (imageArrayName.equals("alligator"))
                imageView.setImageResource(Image_Arrays.alligator[position]);
            else if (imageArrayName.equals("allosaurus"))
                imageView.setImageResource(Image_Arrays.allosaurus[position]);
            else if (imageArrayName.equals("alpaca"))
                imageView.setImageResource(Image_Arrays.alpaca[position]);
            else if (imageArrayName.equals("ankylosaurus"))
                imageView.setImageResource(Image_Arrays.ankylosaurus[position]);
            else if (imageArrayName.equals("anteater"))
                imageView.setImageResource(Image_Arrays.anteater[position]);
            else if (imageArrayName.equals("antelope"))
                imageView.setImageResource(Image_Arrays.antelope[position]);
            else if (imageArrayName.equals("ant"))
                imageView.setImageResource(Image_Arrays.ant[position]);
            else if (imageArrayName.equals("arabian_horse"))
                imageView.setImageResource(Image_Arrays.arabian_horse[position]);
            else if (imageArrayName.equals("arctic_fox"))
                imageView.setImageResource(Image_Arrays.arctic_fox[position]);
            else if (imageArrayName.equals("armadillo"))
                imageView.setImageResource(Image_Arrays.armadillo[position]);
            else if (imageArrayName.equals("baby_chick"))
                imageView.setImageResource(Image_Arrays.baby_chick[position]);
            else if (imageArrayName.equals("baby_cougar"))
                imageView.setImageResource(Image_Arrays.baby_cougar[position]);
            else if (imageArrayName.equals("baby_elephant"))
                imageView.setImageResource(Image_Arrays.baby_elephant[position]);
            else if (imageArrayName.equals("bactrian_camel"))
                imageView.setImageResource(Image_Arrays.bactrian_camel[position]);
            else if (imageArrayName.equals("bald_eagle"))
                imageView.setImageResource(Image_Arrays.bald_eagle[position]);
            else if (imageArrayName.equals("ball_python"))
                imageView.setImageResource(Image_Arrays.ball_python[position]);
            else if (imageArrayName.equals("barn_owl"))
                imageView.setImageResource(Image_Arrays.barn_owl[position]);
            else if (imageArrayName.equals("beagle"))
                imageView.setImageResource(Image_Arrays.beagle[position]);
            else
                imageView.setImageResource(Image_Arrays.aardvark[position]);

            // Added at index 0 of the pager's children. The same view is returned as the key that
            // destroyItem gets back.
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem returned for this page.
            container.removeView((ImageView) object);
        }
    }

    /**
     * paintview class for brush, eraser and clear
     */
    private class PaintView extends View {

        /**
         * Smallest move, in pixels on either axis, that extends the stroke. It is also the offset
         * that lets a single tap leave a dot.
         */
        private static final float TOUCH_TOLERANCE = 0.8f;
        private Bitmap bgImage;
        /**
         * Holds the finished strokes. canvas draws into it, while path holds only the stroke now
         * under the finger.
         */
        private Bitmap bmp;
        private Canvas canvas;
        private Paint paint;
        private Paint bmpPaint;
        private int colour;
        private Path path;
        private Context context;
        /**
         * Records the mode chosen by togglePencil: true for brush, false for eraser.
         */
        protected Boolean pencil;
        private float mX, mY;

        /**
         * Default brush: black, round joins and caps, width 3, anti-aliased.
         */
        private PaintView(Context context) {

            super(context);
            setDrawingCacheEnabled(true);
            this.context = context;
            colour = Color.BLACK;
            path = new Path();
            bmpPaint = new Paint();

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(colour);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {

            super.onSizeChanged(w, h, oldw, oldh);
            // Fresh, blank bitmaps are made at every size change, so anything drawn before a
            // resize is dropped. canvas exists only after this runs, so touchUp and clear need the
            // view to have been laid out.
            bgImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bmp);
        }

        /**
         * Starts a new stroke at the touch point and remembers it as the last point for smoothing.
         */
        private void touchStart(float x, float y) {
            path.reset();
            path.moveTo(x, y);
            mX = x;
            mY = y;
        }

        /**
         * When ACTION_UP stop touch draw a line via line to the x-y coordinate
         */
        private void touchUp() {
            // Ends the stroke at the last point, commits it to the bitmap, then empties the path
            // so onDraw stops drawing it live.
            path.lineTo(mX, mY);
            canvas.drawPath(path, paint);
            path.reset();
        }

        /**
         * Adds a quadratic segment from the last point to the midpoint toward the new point, which
         * smooths the line. From (10,10) to (14,12), the control point is (10,10) and the end is
         * (12,11). Moves under 0.8 px on both axes are ignored.
         */
        private void touchMove(float x, float y) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);

            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
        }

        /**
         * when ACTION_DOWN start touch according to the x,y values
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The extra move at tolerance offset gives the path a tiny segment, so a tap
                    // with no movement still leaves a dot when touchUp commits it.
                    touchStart(x, y);
                    touchMove(x + TOUCH_TOLERANCE, y + TOUCH_TOLERANCE);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(x, y);
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                    touchUp();
                    invalidate();
                    break;
            }

            // Returning true for every event keeps this view getting the move and up events that
            // follow a down.
            return true;

        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws the layers bottom to top: white fill, background bitmap, committed strokes,
            // then the live path. Areas cleared by the eraser show the layers beneath them.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bgImage, 0, 0, bmpPaint);
            canvas.drawBitmap(bmp, 0, 0, bmpPaint);
            canvas.drawPath(path, paint);
        }

        /**
         * Brush mode removes the transfer mode. Eraser mode uses CLEAR, which makes pixels
         * transparent where strokes land on the stroke bitmap.
         */
        protected void togglePencil(Boolean bool) {
            if (bool) {
                paint.setXfermode(null);
                pencil = true;
            } else {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                pencil = false;
            }
        }

        /**
         * set paint color method from colorpicker
         *
         * @param integer color that picked from colorpickerdialog
         */
        public void setColor(int integer) {
            // Keeps the paint and the colour field in step, so getColor reports what the brush
            // will draw with.
            paint.setColor(integer);
            colour = integer;
        }

        protected int getColor() {
            return colour;

        }

        /**
         * clears the screen
         */
        protected void clear() {
            // Drops any stroke in progress, fills the stroke bitmap with white and draws the
            // background bitmap over it, then redraws.
            path = new Path();
            canvas.drawColor(Color.WHITE);
            if (bgImage != null)
                canvas.drawBitmap(bgImage, 0, 0, null);
            invalidate();
        }
    }
}
