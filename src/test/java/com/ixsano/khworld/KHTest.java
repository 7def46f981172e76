/*
 * Drives KH under Robolectric by clicking the capture panel's buttons. After each click it checks
 * which views are shown or hidden, which animation is left on the two image views, which sound
 * plays at what volume, and which picker request is started. startApp records every MediaPlayer
 * created, so the listener's players can be found later by creation order. click presses only
 * visible buttons, so a step also fails when an earlier one hid the button it needs. pickPair
 * follows a pick pair through to results delivered to onActivityResult.
 */
package com.ixsano.khworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import ixsano.fiftydays.R;

@RunWith(RobolectricTestRunner.class)
public class KHTest {
    /**
     * 1 - ln 60 / ln 100 is about 1 - 4.094 / 4.605, roughly 0.111; the click and action sounds
     * are both expected at this volume.
     */
    private static final float VOLUME = (float) (1 - Math.log(60) / Math.log(100));

    /**
     * Filled by the create listener in startApp, oldest first, over the activity's whole life.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private KH kh;

    @Before
    public void startApp() {
        // Host setup: Robolectric prepares no media unless told what it holds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Registered before the activity is built, so the click player made in onCreate is
        // recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup runs onCreate through onResume, so the layout and the capture listener exist
        // before any test starts.
        kh = Robolectric.buildActivity(KH.class).setup().get();
    }

    private int visibility(int id) {
        return kh.findViewById(id).getVisibility();
    }

    /**
     * Failing on a hidden button keeps a test from passing by pressing a button that the previous
     * steps had hidden.
     */
    private void click(int id) {
        assertEquals(View.VISIBLE, visibility(id));
        kh.findViewById(id).performClick();
    }

    /**
     * Read back from the button's shadow, so tests see the listener that onCreate actually
     * attached.
     */
    private View.OnClickListener captureListener() {
        View button = kh.findViewById(R.id.Kama_Button5_IMAGECAPTURE_Hapa);
        return shadowOf(button).getOnClickListener();
    }

    private void openCapturePanel() {
        click(R.id.Kama_Button5_IMAGECAPTURE_Hapa);
    }

    // The listener makes its click player and then its action player once, when constructed.
    private void assertActionSoundPlayed() {
        // Relies on no player being created after the listener's own, which
        // rotateCyclesThroughFourQuarterTurns checks.
        MediaPlayer action = players.get(players.size() - 1);
        assertTrue(action.isPlaying());
        assertEquals(VOLUME, shadowOf(action).getLeftVolume(), 1e-6f);
    }

    private void assertShrunkAndHidden() {
        for (ImageView view : new ImageView[] {kh.imageView, kh.colorImageView}) {
            // A close must leave a shrink animation on each view and hide it as GONE, which frees
            // its layout space.
            assertTrue(view.getAnimation() instanceof ScaleAnimation);
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    @Test
    public void startShowsLayoutWithCaptureButton() {
        assertEquals(View.VISIBLE, visibility(R.id.Kama_Button5_IMAGECAPTURE_Hapa));
        assertEquals(View.GONE, visibility(R.id.Kama_tablelayout6_IMAGECAPTURE_Hapa));
        assertTrue(captureListener() instanceof CaptureClickListener);
    }

    @Test
    public void captureClickShowsOnlyTheCaptureTable() {
        openCapturePanel();

        // The listener's player field must be the click sound that onCreate created and passed in.
        MediaPlayer clickSound = ((CaptureClickListener) captureListener()).player;
        assertTrue(clickSound.isPlaying());
        assertEquals(VOLUME, shadowOf(clickSound).getLeftVolume(), 1e-6f);
        assertEquals(VOLUME, shadowOf(clickSound).getRightVolume(), 1e-6f);
        // Every other panel and both image views must be hidden once the capture table opens.
        for (int id : new int[] {R.id.Kama_Button3_SAVETEXT_Hapa, R.id.Kama_Button4_SAVETEXT_Hapa,
                R.id.Kama_Button6_GO2IXSANO_Hapa, R.id.Kama_scrollView2_FONTS_Hapa,
                R.id.Kama_scrollView3_COLORS_Hapa, R.id.Kama_scrollView5_INSTRUCTIONS_Hapa,
                R.id.Kama_scrollView_FONTTHUMBBARS_Hapa, R.id.Kama_scrollView7_TABLE_GRID_Hapa,
                R.id.Kama_gridView1_Hapa, R.id.Kama_imageView_showJPG_Hapa,
                R.id.Kama_imageView_showJPGMASHUP_2Hapa}) {
            assertEquals(View.GONE, visibility(id));
        }
        assertEquals(View.VISIBLE, visibility(R.id.Kama_tablelayout6_IMAGECAPTURE_Hapa));
        assertEquals(View.VISIBLE, visibility(R.id.Kama_editText20_Hapa));
        // INVISIBLE rather than GONE, so this view keeps its place in the layout while hidden.
        assertEquals(View.INVISIBLE, visibility(R.id.Kama_INSTRUCTIONS_Hapa));
    }

    @Test
    public void closeAndReopenToggleThePair() {
        openCapturePanel();
        click(R.id.Kama_radioButton_IMAGECAPTURE_CLOSE_Hapa);
        assertEquals(View.GONE, visibility(R.id.Kama_tablelayout6_IMAGECAPTURE_Hapa));
        assertEquals(View.GONE, visibility(R.id.Kama_radioButton_IMAGECAPTURE_CLOSE_Hapa));
        assertActionSoundPlayed();
        assertShrunkAndHidden();

        openCapturePanel();
        // click requires CLOSE2 to be visible here, so after the reopen the pair must show its
        // second button.
        click(R.id.Kama_radioButton_IMAGECAPTURE_CLOSE2_Hapa);
        assertEquals(View.GONE, visibility(R.id.Kama_tablelayout6_IMAGECAPTURE_Hapa));
        assertEquals(View.VISIBLE, visibility(R.id.Kama_radioButton_IMAGECAPTURE_CLOSE_Hapa));
        assertEquals(View.GONE, visibility(R.id.Kama_radioButton_IMAGECAPTURE_CLOSE2_Hapa));
        assertActionSoundPlayed();
        assertShrunkAndHidden();
    }

    // Checks one button of a pick pair, then its partner: each swaps the pair, shows the scroller
    // and the view, opens the picker and spins the view; the picked image then shows in the view.
    private void pickPair(int first, int second, int scroller, int requestCode) throws Exception {
        openCapturePanel();
        ShadowActivity activity = shadowOf(kh);
        // Keeps the last picker Intent, because receiveResult finds the request code by matching
        // the Intent it is given.
        Intent pick = null;
        // Clicks first, then second; each click must hide the clicked button and show its partner.
        for (int[] swap : new int[][] {{first, second}, {second, first}}) {
            click(swap[0]);
            assertEquals(View.GONE, visibility(swap[0]));
            assertEquals(View.VISIBLE, visibility(swap[1]));
            assertEquals(View.VISIBLE, visibility(scroller));
            ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
            pick = picker.intent;
            assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
            // Both buttons ask for output at KH_1.jpg, and the activity's outputUri must already
            // hold that same location.
            assertEquals(KH.getOutputUri(1), picker.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            assertEquals(kh.outputUri, KH.getOutputUri(1));
            assertEquals(requestCode, picker.requestCode);
        }
        ImageView view = requestCode == 400 ? kh.imageView : kh.colorImageView;
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.getAnimation() instanceof RotateAnimation);

        // A real 4-by-4 PNG, so decoding the picked file yields a bitmap and the view gets a
        // drawable.
        File picked = File.createTempFile("picked", ".png");
        picked.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A cancelled result must leave the view without a drawable, even though the same Intent
        // succeeds next.
        activity.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(view.getDrawable());
        // The image comes through the data Uri, which onActivityResult prefers over outputUri.
        activity.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(view.getDrawable());
    }

    @Test
    public void getImagePairPicksIntoImageView() throws Exception {
        pickPair(R.id.Kama_radioButton_GETIMAGE_Hapa, R.id.Kama_radioButton_GETIMAGE2_Hapa,
                R.id.Kama_scroller4table_jpgOptions_Hapa, 400);
    }

    @Test
    public void mashupPairPicksIntoColorImageView() throws Exception {
        pickPair(R.id.Kama_radioButton_GETIMAGE_MASHUP_Hapa, R.id.Kama_radioButton_GETIMAGE_MASHUP2_Hapa,
                R.id.Kama_scroller4table_jpgOptions_2Hapa, 401);
    }

    @Test
    public void cloudPairShowsStripAndTogglesImageView() {
        openCapturePanel();
        click(R.id.Kama_radioButton_CLOUDSTREAM_Hapa);
        assertEquals(View.VISIBLE, visibility(R.id.Kama_HorizontalScrollView_CLOUD_Hapa));
        assertEquals(View.VISIBLE, kh.imageView.getVisibility());
        assertEquals(View.GONE, visibility(R.id.Kama_radioButton_CLOUDSTREAM_Hapa));
        assertActionSoundPlayed();

        click(R.id.Kama_radioButton_CLOUDSTREAM_CLOSE_Hapa);
        assertEquals(View.GONE, visibility(R.id.Kama_HorizontalScrollView_CLOUD_Hapa));
        assertEquals(View.GONE, kh.imageView.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.Kama_radioButton_CLOUDSTREAM_Hapa));
        assertEquals(View.GONE, visibility(R.id.Kama_radioButton_CLOUDSTREAM_CLOSE_Hapa));
        assertActionSoundPlayed();
    }

    @Test
    public void jpgToolsShowsBothScrollers() {
        openCapturePanel();
        click(R.id.Kama_radioButton_JPGTOOLS_Hapa);
        assertEquals(View.VISIBLE, visibility(R.id.Kama_scroller4table_jpgOptions_Hapa));
        assertEquals(View.VISIBLE, visibility(R.id.Kama_scroller4table_jpgOptions_2Hapa));
    }

    @Test
    public void rotateCyclesThroughFourQuarterTurns() {
        int[] rotate = {R.id.Kama_radioButton_ROTATE_JPG_1_Hapa, R.id.Kama_radioButton_ROTATE_JPG_2_Hapa,
                R.id.Kama_radioButton_ROTATE_JPG_3_Hapa, R.id.Kama_radioButton_ROTATE_JPG_4_Hapa};
        openCapturePanel();
        // Taken after the panel opens, so only players made by the rotate clicks could change the
        // count.
        int made = players.size();
        // Five steps wrap around: step 3 clicks the fourth button and shows the first, and step 4
        // clicks the first again and shows the second, since (4 + 1) % 4 = 1.
        for (int step = 0; step < 5; step++) {
            click(rotate[step % 4]);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == (step + 1) % 4 ? View.VISIBLE : View.GONE, visibility(rotate[i]));
            }
            assertEquals(View.VISIBLE, kh.imageView.getVisibility());
            assertTrue(kh.imageView.getAnimation() instanceof RotateAnimation);
            // Every rotate click must leave a 1500 ms RotateAnimation on imageView.
            assertEquals(1500, kh.imageView.getAnimation().getDuration());
        }
        // Checks reuse the listener's players instead of making new ones.
        assertEquals(made, players.size());
    }

    @Test
    public void closeJpgShrinksAndHidesBothImageViews() {
        openCapturePanel();
        click(R.id.Kama_radioButton_JPGTOOLS_Hapa);
        // click requires CLOSE_JPG to be visible once JPGTOOLS has opened both scrollers.
        click(R.id.Kama_radioButton_CLOSE_JPG_Hapa);
        assertActionSoundPlayed();
        assertShrunkAndHidden();
    }
}
