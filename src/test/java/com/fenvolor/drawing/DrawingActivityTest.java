/*
 * Runs the drawing screen under Robolectric, opened exactly as the grid opens it: the test taps
 * grid row 0, captures the intent that tap starts, and builds the activity from that intent.
 * Helpers drive the screen by clicking views, dispatching synthetic touch strokes on the canvas
 * view, and rendering that view into a bitmap to read pixels. Each click is followed by idling the
 * main looper, so posted work such as dialogs and toasts is finished before assertions. Tests that
 * read pixels use native graphics mode so drawing really rasterises. Saved files are looked up in
 * the "Draw Animals" folder under external storage.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawingActivityTest {

    /** Opens the aardvark (grid row 0) the way the grid does. */
    private Drawing_Activity open() {
        // Reuses the grid test's start, which clears already started activities.
        // getNextStartedActivity therefore returns the intent from this tap only.
        ScrollingActivity grid = ScrollingActivityTest.start();
        ScrollingActivityTest.row(grid, 0).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        // setup() runs create, start and resume, and the idle afterwards runs work posted during
        // them.
        Drawing_Activity activity = Robolectric.buildActivity(Drawing_Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void click(Drawing_Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String step(Drawing_Activity activity) {
        return ((TextView) activity.findViewById(R.id.textView_stepsize)).getText().toString();
    }

    private int resource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private View canvas(Drawing_Activity activity) {
        return activity.pv;
    }

    /**
     * Draws a horizontal stroke from x 20 to x 100 at height y: one down, two moves and one up.
     * The point at x 60 sits on the stroke, which is where the tests sample.
     */
    private void line(View canvas, float y) {
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, y, 0));
    }

    private int pixel(View canvas, int x, int y) {
        // The view must already be laid out: a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private View fab(Drawing_Activity activity, String label) {
        FloatingActionMenu menu = activity.findViewById(R.id.menu_yellow);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // The menu's children include things other than the action buttons, so only
            // FloatingActionButton children are matched by label.
            if (child instanceof FloatingActionButton && label.equals(((FloatingActionButton) child).getLabelText())) {
                return child;
            }
        }
        throw new AssertionError("no menu button " + label);
    }

    private File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Draw Animals").listFiles();
        // listFiles returns null when the folder is missing or is not a directory. That case is
        // reported as an empty array, so counting files never fails.
        return files == null ? new File[0] : files;
    }

    @Test
    public void pagerWrapsAroundAndShowsTheStep() {
        Drawing_Activity activity = open();
        ViewPager pager = activity.findViewById(R.id.view_pagercake);
        assertEquals(Image_Arrays.aardvark.length, pager.getAdapter().getCount());
        assertEquals("Aardvark", step(activity));
        click(activity, R.id.button_prev);
        // Prev from page 0 wraps to the last page, index 8, which shows the result label. Page 0
        // shows the animal name, and page 2 after two nexts shows "2/7".
        assertEquals(8, pager.getCurrentItem());
        assertEquals("Your result :", step(activity));
        click(activity, R.id.button_next);
        assertEquals(0, pager.getCurrentItem());
        click(activity, R.id.button_next);
        click(activity, R.id.button_next);
        assertEquals("2/7", step(activity));
        click(activity, R.id.imageView1_zoom);
        // The zoom dialog shows the drawable of the current page, so page 2 gives the aardvark's
        // second step image.
        ImageView zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        assertEquals(R.drawable.aardvark_2, resource(zoomed));
    }

    @Test
    public void sourcePanelShowsOnTheFirstPageForThreeSecondsAndOnRequest() {
        Drawing_Activity activity = open();
        View panel = activity.findViewById(R.id.sourceLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Mara Ellison", ((TextView) activity.findViewById(R.id.sourceAuthor)).getText().toString());
        Spanned link = (Spanned) ((TextView) activity.findViewById(R.id.sourceLink)).getText();
        assertEquals("http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-aardvark",
                link.getSpans(0, link.length(), URLSpan.class)[0].getURL());
        // Advances the looper clock by three seconds, which is enough for the panel's delayed hide
        // to run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, panel.getVisibility());

        fab(activity, "Licence Info").performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Changing page hides the panel even though it was reopened by hand.
        click(activity, R.id.button_next);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void pencilAndEraserSwapIcons() {
        Drawing_Activity activity = open();
        ImageView pencil = activity.findViewById(R.id.imageView1_pencil);
        ImageView eraser = activity.findViewById(R.id.imageView3_eraser);
        // The pencil starts as the active tool. Each tool click sets its own icon to active and
        // its partner's icon to inactive.
        assertEquals(R.drawable.brush_active_btn, resource(pencil));
        click(activity, R.id.imageView3_eraser);
        assertEquals(R.drawable.erase_active_btn, resource(eraser));
        assertEquals(R.drawable.brush_btn, resource(pencil));
        click(activity, R.id.imageView1_pencil);
        assertEquals(R.drawable.brush_active_btn, resource(pencil));
        assertEquals(R.drawable.erase_btn, resource(eraser));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pencilDrawsAndEraserAndClearWipe() {
        Drawing_Activity activity = open();
        View canvas = canvas(activity);
        line(canvas, 50);
        assertEquals(Color.BLACK, pixel(canvas, 60, 50));
        click(activity, R.id.imageView3_eraser);
        line(canvas, 50);
        // The eraser stroke along the same line turns the sampled point white again.
        assertEquals(Color.WHITE, pixel(canvas, 60, 50));

        click(activity, R.id.imageView1_pencil);
        line(canvas, 80);
        click(activity, R.id.imageView5_clear);
        // Clear wipes the canvas. The pencil line at height 80 is gone without having been erased.
        assertEquals(Color.WHITE, pixel(canvas, 60, 80));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedColourPaintsTheNextLine() {
        Drawing_Activity activity = open();
        click(activity, R.id.imageView2_color);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) picker.findViewById(android.R.id.content);
        swatches = (ViewGroup) swatches.getChildAt(0);
        View red = null;
        for (int i = 0; i < swatches.getChildCount(); i++) {
            View swatch = swatches.getChildAt(i);
            int color = ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor();
            // The picker is expected to frame white as the current colour. Exactly the white
            // swatch is selected, and no other.
            assertEquals(color == Color.WHITE, swatch.isSelected());
            if (color == Color.RED) {
                red = swatch;
            }
        }
        red.performClick();
        // The tap both applies the colour and dismisses the dialog; the next stroke is red.
        assertFalse(picker.isShowing());
        line(canvas(activity), 50);
        assertEquals(Color.RED, pixel(canvas(activity), 60, 50));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokeDialogSetsHalfTheBarAsWidth() {
        Drawing_Activity activity = open();
        click(activity, R.id.imageView4_stroke);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.dialog_seekbar);
        TextView text = dialog.findViewById(R.id.stroke_text);
        assertEquals(12, bar.getProgress());
        // The label shows half of the bar's progress, using integer halving: 12 shows 6, and 25
        // shows 12.
        assertEquals("6", text.getText().toString());
        bar.setProgress(25);
        assertEquals("12", text.getText().toString());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(12f, activity.stroke, 0f);
        line(canvas(activity), 50);
        // Sampled 5 px below the stroke's centre line. A width of 12 covers y 44 to 56, so the
        // point at 55 is black only if the new width took effect.
        assertEquals(Color.BLACK, pixel(canvas(activity), 60, 55));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheDrawingAsPng() throws Exception {
        Drawing_Activity activity = open();
        line(canvas(activity), 50);
        // A file where the folder should be: the PNG cannot be written, so nothing is claimed or shared.
        File blocker = new File(Environment.getExternalStorageDirectory(), "Draw Animals");
        assertTrue(blocker.createNewFile());
        click(activity, R.id.imageView1_save);
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        fab(activity, "Share your drawing").performClick();
        // After a failed save, share finds no drawing to send and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(blocker.delete());

        click(activity, R.id.imageView1_save);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File[] files = saved();
        assertEquals(1, files.length);
        // Only the pattern is checked: "image", then digits, then ".png".
        assertTrue(files[0].getName().matches("image\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        // The PNG has the canvas's full width, and the stroke pixel keeps its position.
        assertEquals(canvas(activity).getWidth(), png.getWidth());
        assertEquals(Color.BLACK, png.getPixel(60, 50));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void zoomOnTheLastPageShowsTheDrawing() {
        Drawing_Activity activity = open();
        line(canvas(activity), 50);
        // Prev from the first page wraps to the result page. There, zoom shows the current drawing
        // instead of a step image.
        click(activity, R.id.button_prev);
        click(activity, R.id.imageView1_zoom);
        ImageView zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        Bitmap shown = ((BitmapDrawable) zoomed.getDrawable()).getBitmap();
        assertEquals(canvas(activity).getHeight(), shown.getHeight());
        assertEquals(Color.BLACK, shown.getPixel(60, 50));
    }

    @Test
    public void floatingMenuGoesHomeSharesAndRates() {
        Drawing_Activity activity = open();
        fab(activity, "Share your drawing").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT. That intent carries a PNG that
        // already exists on disk, even though no save was clicked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri png = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(png.getPath()).isFile());

        fab(activity, "Rate this app").performClick();
        assertEquals("market://details?id=com.fenvolor.drawing",
                shadowOf(activity).getNextStartedActivity().getDataString());

        fab(activity, "Home").performClick();
        // Home finishes this activity rather than starting the grid again.
        assertTrue(activity.isFinishing());
    }
}
