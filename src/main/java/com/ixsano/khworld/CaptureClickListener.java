/*
 * Handles a click by switching the host screen to its image-capture panel and wiring up the radio
 * choices inside that panel. onClick plays a soft click and hides the font, color, instruction,
 * grid and link panels. It then shows the capture table, stores the two image views on kh, and
 * installs a checked-change listener on the radio group found once in the constructor. On each
 * later change, that listener walks a fixed chain of radio buttons, and the first checked one
 * shows or hides paired controls, may launch a gallery pick for a result, and animates an image
 * view. The listener shares kh.imageView, kh.colorImageView and kh.outputUri with kh.
 */
package com.ixsano.khworld;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ixsano.fiftydays.R;

class CaptureClickListener implements View.OnClickListener {
    /**
     * Every view lookup goes through this reference, and the listener writes its imageView,
     * colorImageView and outputUri fields, so those fields can change on each click and on each
     * radio change.
     */
    final KH  kh;
    /**
     * Played on every click at the reduced volume worked out in onClick; it is passed in rather
     * than created here.
     */
    final MediaPlayer player;
    /**
     * Looked up once in the constructor and never reassigned in this class; onClick hangs a new
     * listener on it each time.
     */
    RadioGroup radioGroup;
    // Made once here and reused by every checked change of the radio group below.
    final MediaPlayer audio_JPGROBO_CLICK;
    /**
     * Action sound, created together with the click sound; only the two capture-close branches,
     * the cloud-stream pair and CLOSE_JPG start it, while the pick and rotate branches play
     * nothing.
     */
    final MediaPlayer audio_JPGROBO_ACTION;

    /**
     * Calls findViewById at construction time, so kh must already show the layout holding the
     * radio group; otherwise radioGroup is null and the first onClick throws when it sets the
     * listener.
     */
    CaptureClickListener(KH kh, MediaPlayer player) {
        this.kh = kh;
        this.player = player;
        // ROBO CLICK
        audio_JPGROBO_CLICK = MediaPlayer.create(kh, R.raw.ixsano_robo_click);
        // MediaPlayer.create returns an already prepared player, so the listener can call start()
        // later without calling prepare().
        audio_JPGROBO_ACTION = MediaPlayer.create(kh, R.raw.ixsano_robo_action);
        radioGroup = kh.findViewById(R.id.Kama_radioGroup6_IMAGECAPTURE_Hapa);
    }

    @Override
    public void onClick(View v) {
        // log(60)/log(100) is the base-100 log of 60, about 4.094/4.605 = 0.889, so volume is
        // about 0.111 on MediaPlayer's 0.0 to 1.0 scale; the listener recomputes the same value.
        float volume = (float) (1 - (Math.log(60) / Math.log(100)));
        this.player.setVolume(volume, volume);
        // start() on a player that is still playing has no effect, and after playback has
        // completed it plays again from the beginning, so a rapid second click does not restart
        // the sound midway.
        this.player.start();

        // These views are looked up fresh on every click; an id missing from the current layout
        // gives null, and the matching setVisibility call then throws.
        Button saveTextButton3  = kh.findViewById(R.id.Kama_Button3_SAVETEXT_Hapa);
        Button saveTextButton4  = kh.findViewById(R.id.Kama_Button4_SAVETEXT_Hapa);

        Button linkButton  = kh.findViewById(R.id.Kama_Button6_GO2IXSANO_Hapa);
        ScrollView fontsScrollView  = kh.findViewById(R.id.Kama_scrollView2_FONTS_Hapa);
        ScrollView colorsScrollView = kh.findViewById(R.id.Kama_scrollView3_COLORS_Hapa);
        ScrollView instructionsScrollView = kh.findViewById(R.id.Kama_scrollView5_INSTRUCTIONS_Hapa);
        ScrollView fontThumbBarsScrollView = kh.findViewById(R.id.Kama_scrollView_FONTTHUMBBARS_Hapa);
        TableLayout imageCaptureTable = kh.findViewById(R.id.Kama_tablelayout6_IMAGECAPTURE_Hapa);
        // Everything here except the capture table is set GONE, which also frees its layout space,
        // so the table is the only one of these panels left on screen.
        saveTextButton3.setVisibility(View.GONE);
        saveTextButton4.setVisibility(View.GONE);
        fontsScrollView.setVisibility(View.GONE);
        colorsScrollView.setVisibility(View.GONE);
        instructionsScrollView.setVisibility(View.GONE);
        fontThumbBarsScrollView.setVisibility(View.GONE);
        imageCaptureTable.setVisibility(View.VISIBLE);
        linkButton.setVisibility(View.GONE);
        ScrollView tableGridScrollView = kh.findViewById(R.id.Kama_scrollView7_TABLE_GRID_Hapa);
        tableGridScrollView.setVisibility(View.GONE);
        ScrollView instructionsScrollView2 = kh.findViewById(R.id.Kama_scrollView5_INSTRUCTIONS_Hapa);
        instructionsScrollView2.setVisibility(View.GONE);
        GridView gridView1 = kh.findViewById(R.id.Kama_gridView1_Hapa);
        gridView1.setVisibility(View.GONE);
        // Storing these on kh rather than in locals lets the listener and kh reach the same views;
        // both start hidden until a pick or cloud branch shows one.
        this.kh.imageView = kh.findViewById(R.id.Kama_imageView_showJPG_Hapa);
        kh.imageView.setVisibility(View.GONE);
        this.kh.colorImageView = kh.findViewById(R.id.Kama_imageView_showJPGMASHUP_2Hapa);
        kh.colorImageView.setVisibility(View.GONE);
        TextView instructions = kh.findViewById(R.id.Kama_INSTRUCTIONS_Hapa);
        TextView editText20 = kh.findViewById(R.id.Kama_editText20_Hapa);
        // INVISIBLE, unlike GONE, keeps the instructions' space in the layout while editText20 is
        // shown; the listener shows editText20 again on every change.
        instructions.setVisibility(View.INVISIBLE);
        editText20.setVisibility(View.VISIBLE);

        {
            // setOnCheckedChangeListener replaces any earlier listener, so repeated clicks leave
            // exactly one listener, a new anonymous instance each time. It fires only when the
            // checked button changes, including when the check is cleared, never when an already
            // checked button is tapped again.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    radioGroup.getCheckedRadioButtonId();

                    // The first four buttons are searched only inside the group, but the rest are
                    // searched across the whole kh window, so those need not be children of this
                    // group to be tested below.
                    RadioButton _image_CAPTURE_CLOSE_
                            = group.findViewById(R.id.Kama_radioButton_IMAGECAPTURE_CLOSE_Hapa);

                    RadioButton _image_CAPTURE_CLOSE_2
                            = group.findViewById(R.id.Kama_radioButton_IMAGECAPTURE_CLOSE2_Hapa);

                    RadioButton _CLOUD_STREAM_
                            = group.findViewById(R.id.Kama_radioButton_CLOUDSTREAM_Hapa);

                    RadioButton _CLOUD_STREAM_CLOSE_
                            = group.findViewById(R.id.Kama_radioButton_CLOUDSTREAM_CLOSE_Hapa);

                    RadioButton _GET_IMAGE_
                            = kh.findViewById(R.id.Kama_radioButton_GETIMAGE_Hapa);

                    RadioButton _GET_IMAGE_2
                            = kh.findViewById(R.id.Kama_radioButton_GETIMAGE2_Hapa);

                    RadioButton _GET_IMAGE_MASHUP
                            = kh.findViewById(R.id.Kama_radioButton_GETIMAGE_MASHUP_Hapa);

                    RadioButton _GET_IMAGE_MASHUP2
                            = kh.findViewById(R.id.Kama_radioButton_GETIMAGE_MASHUP2_Hapa);

                    RadioButton _JPGTOOLS_
                            = kh.findViewById(R.id.Kama_radioButton_JPGTOOLS_Hapa);

                    RadioButton _rotate_JPG_1_
                            = kh.findViewById(R.id.Kama_radioButton_ROTATE_JPG_1_Hapa);

                    RadioButton _rotate_JPG_2_
                            = kh.findViewById(R.id.Kama_radioButton_ROTATE_JPG_2_Hapa);

                    RadioButton _rotate_JPG_3_
                            = kh.findViewById(R.id.Kama_radioButton_ROTATE_JPG_3_Hapa);

                    RadioButton _rotate_JPG_4_
                            = kh.findViewById(R.id.Kama_radioButton_ROTATE_JPG_4_Hapa);

                    RadioButton _CLOSE_JPG_
                            = kh.findViewById(R.id.Kama_radioButton_CLOSE_JPG_Hapa);

                    // Looked up again on every change instead of being kept from onClick, so each
                    // pass works on the views of the current layout.
                    TableLayout _image_CAPTURE_
                            = kh.findViewById(R.id.Kama_tablelayout6_IMAGECAPTURE_Hapa);

                    TextView editText20 = kh.findViewById(R.id.Kama_editText20_Hapa);

                    editText20.setVisibility(View.VISIBLE);

                    // Same value as in onClick, about 0.111, and it is set on both robo sounds
                    // before any branch can start one.
                    final float volume = (float) (1 - (Math.log(60) / Math.log(100)));

                    ScrollView tableGridScrollView = kh.findViewById(R.id.Kama_scrollView7_TABLE_GRID_Hapa);
                    ScrollView jpgOptionsScroller = kh.findViewById(R.id.Kama_scroller4table_jpgOptions_Hapa);
                    ScrollView jpgOptionsScroller2 = kh.findViewById(R.id.Kama_scroller4table_jpgOptions_2Hapa);
                    EditText _editText_JPG_PATH = kh.findViewById(R.id.Kama_editText_JPG_PATH_Hapa);
                    kh.imageView = kh.findViewById(R.id.Kama_imageView_showJPG_Hapa);
                    kh.colorImageView = kh.findViewById(R.id.Kama_imageView_showJPGMASHUP_2Hapa);
                    final ProgressDialog    dialog = new ProgressDialog(kh);
                    dialog.setTitle("CAMERA LIVE STREAM");
                    dialog.setMessage("Getting Camera ...");
                    dialog.setIndeterminate(false);
                    dialog.setCancelable(true);

                    audio_JPGROBO_CLICK.setVolume(volume, volume);
                    audio_JPGROBO_ACTION.setVolume(volume, volume);

                    // Stays 1 in every branch; only the four pick branches pass it to
                    // KH.getOutputUri.
                    int mashupCount = 1;

                    // Left null by the branches that return early. Each branch that falls through
                    // to the shared tail (both capture-close buttons and CLOSE_JPG) assigns a
                    // ScaleAnimation, and the final else returns, so the tail never receives null.
                    Animation animation = null;

                    Intent getImageIntent;

                    // Milliseconds for the pick spins; each rotate branch lowers it to 1500 before
                    // calling setDuration, so a quarter turn takes 1.5 s against 2.5 s for a full
                    // pick spin.
                    long    rotationTime = 2500;


                    // Only the first button, in this order, whose isChecked() is true chooses the
                    // branch; if two of the tested buttons are checked at once, for example one
                    // outside this group, the later one is ignored.
                    if (_image_CAPTURE_CLOSE_.isChecked()) {
                        _image_CAPTURE_.setVisibility(View.GONE);
                        _image_CAPTURE_CLOSE_.setVisibility(View.GONE);
                        // Hiding the checked button and showing its partner makes the pair act as
                        // a toggle: the next tap lands on the other button, which changes the
                        // check and runs the mirror branch.
                        _image_CAPTURE_CLOSE_2.setVisibility(View.VISIBLE);
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);
                        kh.imageView.setVisibility(View.GONE);
                        kh.colorImageView.setVisibility(View.GONE);
                        audio_JPGROBO_ACTION.start();

                        // Create some animations
                        animation = new ScaleAnimation(
                                1f, 0.001f, 1f, 0.001f,		// From x, to x, from y, to y
                                Animation.RELATIVE_TO_SELF, 0.5f, // pivot point of X scaling
                                Animation.RELATIVE_TO_SELF, 0.5f); // pivot point of Y scaling
                        // Shrinks the view to 0.1% of its size about its center over 2.5 s; repeat
                        // count, fill and start are set in the shared tail after the chain.
                        animation.setDuration(2500);

                    } else if (_image_CAPTURE_CLOSE_2.isChecked()) {
                        // Mirror of the branch above with the two close buttons swapped back; it
                        // also hides the table, the path field and both image views.
                        _image_CAPTURE_.setVisibility(View.GONE);
                        _image_CAPTURE_CLOSE_.setVisibility(View.VISIBLE);
                        _image_CAPTURE_CLOSE_2.setVisibility(View.GONE);
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);
                        kh.imageView.setVisibility(View.GONE);
                        kh.colorImageView.setVisibility(View.GONE);
                        audio_JPGROBO_ACTION.start();

                        // Create some animations
                        animation = new ScaleAnimation(
                                1f, 0.001f, 1f, 0.001f,		// From x, to x, from y, to y
                                Animation.RELATIVE_TO_SELF, 0.5f, // pivot point of X scaling
                                Animation.RELATIVE_TO_SELF, 0.5f); // pivot point of Y scaling
                        animation.setDuration(2500);

                    } else if (_GET_IMAGE_.isChecked()) {

                        // GET_IMAGE and GET_IMAGE_2 form a toggle pair like the close buttons;
                        // both run the same pick and spin, so every alternate tap reopens the
                        // gallery.
                        _GET_IMAGE_.setVisibility(View.GONE);
                        _GET_IMAGE_2.setVisibility(View.VISIBLE);
                        jpgOptionsScroller.setVisibility(View.VISIBLE);
                        kh.imageView.setVisibility(View.VISIBLE);
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);

                        // preload JPG
                        getImageIntent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // kh.outputUri is written before the pick starts, so it already holds this
                        // value whenever the result comes back to kh.
                        kh.outputUri = KH.getOutputUri(mashupCount);
                        getImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, kh.outputUri);
                        // Request code 400 here and 401 in the mashup branches let a result
                        // callback tell the imageView pick apart from the colorImageView pick by
                        // requestCode.
                        kh.startActivityForResult(getImageIntent, 400);


                        // Create some animations
                        animation = new RotateAnimation(
                                0.0f,
                                360.0f,
                                kh.imageView.getWidth() / 2,
                                kh.imageView.getHeight() / 2);

                        // The pivot is in absolute pixels from integer halves of the size, so a
                        // 301 by 200 view pivots at (150, 100); a view just switched from GONE may
                        // not be laid out yet and report 0, which puts the pivot at its top-left
                        // corner.
                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        // fillAfter keeps the end transform once the animation stops; for a 0 to
                        // 360 spin the end matches the start, but the rotate branches depend on it
                        // to hold their new angle.
                        animation.setFillAfter(true);
                        kh.imageView.startAnimation(animation);

                        // Returning here skips the shared tail, so the image view stays visible
                        // after the pick is launched.
                        return;
                    } else if (_GET_IMAGE_2.isChecked()) {

                        // Same as the branch above with the pair flipped back, so successive taps
                        // alternate which of the two buttons is shown.
                        _GET_IMAGE_.setVisibility(View.VISIBLE);
                        _GET_IMAGE_2.setVisibility(View.GONE);
                        jpgOptionsScroller.setVisibility(View.VISIBLE);
                        kh.imageView.setVisibility(View.VISIBLE);
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);

                        // preload JPG
                        getImageIntent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        kh.outputUri = KH.getOutputUri(mashupCount);
                        getImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, kh.outputUri);
                        kh.startActivityForResult(getImageIntent, 400);

                        // Create some animations
                        animation = new RotateAnimation(
                                0.0f,
                                360.0f,
                                kh.imageView.getWidth() / 2,
                                kh.imageView.getHeight() / 2);

                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        kh.imageView.startAnimation(animation);

                        return;
                    } else if (_GET_IMAGE_MASHUP.isChecked()) {

                        // Mashup counterpart of the GET_IMAGE pair: it shows jpgOptionsScroller2
                        // and colorImageView, spins colorImageView instead of imageView, and uses
                        // request code 401.
                        _GET_IMAGE_MASHUP.setVisibility(View.GONE);
                        _GET_IMAGE_MASHUP2.setVisibility(View.VISIBLE);
                        jpgOptionsScroller2.setVisibility(View.VISIBLE);
                        kh.colorImageView.setVisibility(View.VISIBLE);
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);

                        // preload local JPG
                        getImageIntent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        kh.outputUri = KH.getOutputUri(mashupCount);
                        getImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, kh.outputUri);
                        kh.startActivityForResult(getImageIntent, 401);


                        // Create some animations
                        animation = new RotateAnimation(
                                0.0f,
                                360.0f,
                                kh.colorImageView.getWidth() / 2,
                                kh.colorImageView.getHeight() / 2);

                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        kh.colorImageView.startAnimation(animation);

                        return;
                    } else if (_GET_IMAGE_MASHUP2.isChecked()) {

                        _GET_IMAGE_MASHUP.setVisibility(View.VISIBLE);
                        _GET_IMAGE_MASHUP2.setVisibility(View.GONE);
                        jpgOptionsScroller2.setVisibility(View.VISIBLE);
                        kh.colorImageView.setVisibility(View.VISIBLE);
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);

                        // preload local JPG
                        getImageIntent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        kh.outputUri = KH.getOutputUri(mashupCount);
                        getImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, kh.outputUri);
                        kh.startActivityForResult(getImageIntent, 401);


                        // Create some animations
                        animation = new RotateAnimation(
                                0.0f,
                                360.0f,
                                kh.colorImageView.getWidth() / 2,
                                kh.colorImageView.getHeight() / 2);

                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        kh.colorImageView.startAnimation(animation);

                        return;
                    } else if (_CLOUD_STREAM_.isChecked()) {

                        // Cloud stream and its close button toggle the cloud scroller and
                        // imageView together; neither one animates, and both return before the
                        // tail.
                        _CLOUD_STREAM_.setVisibility(View.GONE);
                        _CLOUD_STREAM_CLOSE_.setVisibility(View.VISIBLE);
                        HorizontalScrollView    horizontalScrollView_cloud
                                = kh.findViewById(R.id.Kama_HorizontalScrollView_CLOUD_Hapa);
                        horizontalScrollView_cloud.setVisibility(View.VISIBLE);
                        kh.imageView.setVisibility(View.VISIBLE);
                        _editText_JPG_PATH.setVisibility(View.GONE);

                        audio_JPGROBO_ACTION.start();
                        return;
                    } else if (_CLOUD_STREAM_CLOSE_.isChecked()) {

                        _CLOUD_STREAM_.setVisibility(View.VISIBLE);
                        _CLOUD_STREAM_CLOSE_.setVisibility(View.GONE);
                        HorizontalScrollView    horizontalScrollView_cloud
                                = kh.findViewById(R.id.Kama_HorizontalScrollView_CLOUD_Hapa);
                        horizontalScrollView_cloud.setVisibility(View.GONE);
                        kh.imageView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);

                        audio_JPGROBO_ACTION.start();
                        return;
                    }

                    else if (_JPGTOOLS_.isChecked()) {

                        // Shows both option scrollers and changes nothing else, leaving every
                        // other panel as it was.
                        jpgOptionsScroller.setVisibility(View.VISIBLE);
                        jpgOptionsScroller2.setVisibility(View.VISIBLE);
                        // JPGTOOLS
                        return;
                    } else if (_rotate_JPG_1_.isChecked()) {


                        // The four rotate buttons form a cycle 1→2→3→4→1, where each hides itself
                        // and shows the next. Their quarter turns are 1: 90→180, 2: 180→270, 3:
                        // 270→360 and 4: 0→90, so pressing 4, 1, 2, 3 turns the image once around,
                        // each step starting where the last one held. Starting with button 1
                        // instead makes the image jump to 90 degrees before it turns.
                        kh.imageView.setVisibility(View.VISIBLE);
                        jpgOptionsScroller.setVisibility(View.VISIBLE);
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);

                        _rotate_JPG_1_.setVisibility(View.GONE);
                        // Assigned before setDuration below, so this step runs for 1.5 s instead
                        // of the 2.5 s default.
                        rotationTime = 1500;
                        _rotate_JPG_2_.setVisibility(View.VISIBLE);
                        _rotate_JPG_3_.setVisibility(View.GONE);
                        _rotate_JPG_4_.setVisibility(View.GONE);

                        // Create some animations
                        animation = new RotateAnimation(
                                90.0f,
                                180.0f,
                                kh.imageView.getWidth() / 2,
                                kh.imageView.getHeight() / 2);

                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        kh.imageView.startAnimation(animation);

                        return;
                    } else if (_rotate_JPG_2_.isChecked()) {


                        // This step and steps 3 and 4 leave imageView's visibility as it is, so
                        // the turn is seen only if step 1 or a pick branch has already made the
                        // view visible.
                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);
                        rotationTime = 1500;
                        _rotate_JPG_1_.setVisibility(View.GONE);
                        _rotate_JPG_2_.setVisibility(View.GONE);
                        _rotate_JPG_3_.setVisibility(View.VISIBLE);
                        _rotate_JPG_4_.setVisibility(View.GONE);

                        // Create some animations
                        animation = new RotateAnimation(
                                180.0f,
                                270.0f,
                                kh.imageView.getWidth() / 2,
                                kh.imageView.getHeight() / 2);

                        // fillAfter holds the image at 270 degrees after 1.5 s, which is exactly
                        // where step 3 begins.
                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        kh.imageView.startAnimation(animation);

                        return;
                    } else if (_rotate_JPG_3_.isChecked()) {


                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);
                        rotationTime = 1500;
                        _rotate_JPG_1_.setVisibility(View.GONE);
                        _rotate_JPG_2_.setVisibility(View.GONE);
                        _rotate_JPG_3_.setVisibility(View.GONE);
                        _rotate_JPG_4_.setVisibility(View.VISIBLE);

                        // Create some animations
                        animation = new RotateAnimation(
                                270.0f,
                                360.0f,
                                kh.imageView.getWidth() / 2,
                                kh.imageView.getHeight() / 2);

                        // Ends at 360, the same angle as 0, so step 4's 0→90 turn continues
                        // without a visible jump.
                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        kh.imageView.startAnimation(animation);

                        return;
                    } else if (_rotate_JPG_4_.isChecked()) {


                        tableGridScrollView.setVisibility(View.GONE);
                        _editText_JPG_PATH.setVisibility(View.GONE);
                        rotationTime = 1500;
                        // Showing button 1 again closes the cycle of four buttons.
                        _rotate_JPG_1_.setVisibility(View.VISIBLE);
                        _rotate_JPG_2_.setVisibility(View.GONE);
                        _rotate_JPG_3_.setVisibility(View.GONE);
                        _rotate_JPG_4_.setVisibility(View.GONE);

                        // Create some animations
                        animation = new RotateAnimation(
                                0.0f,
                                90.0f,
                                kh.imageView.getWidth() / 2,
                                kh.imageView.getHeight() / 2);

                        animation.setDuration(rotationTime);
                        animation.setRepeatCount(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        kh.imageView.startAnimation(animation);

                        return;
                    } else if (_CLOSE_JPG_.isChecked()) {
                        // Hides both image views at once and then falls through to the shared
                        // shrink tail, unlike the pick and rotate branches, which return.
                        audio_JPGROBO_ACTION.start();
                        kh.imageView.setVisibility(View.GONE);
                        kh.colorImageView.setVisibility(View.GONE);

                        // Create some animations
                        animation = new ScaleAnimation(
                                1f, 0.001f, 1f, 0.001f,		// From x, to x, from y, to y
                                Animation.RELATIVE_TO_SELF, 0.5f, // pivot point of X scaling
                                Animation.RELATIVE_TO_SELF, 0.5f); // pivot point of Y scaling
                        animation.setDuration(2500);

                    } else {
                        // Reached when none of the tested buttons is checked, for example after
                        // the check is cleared; returning here keeps the tail from using a null
                        // animation.
                        return;
                    }

                    // shrink both image views away and hide them
                    animation.setRepeatCount(0);
                    // One Animation object is started on both views, so both shrink on the same
                    // 2.5 s schedule, and fillAfter holds them at 0.1% size afterwards.
                    animation.setFillEnabled(true);
                    animation.setFillAfter(true);
                    kh.imageView.startAnimation(animation);
                    kh.colorImageView.startAnimation(animation);
                    kh.imageView.setVisibility(View.GONE);
                    kh.colorImageView.setVisibility(View.GONE);



                }

            });
        }
    }
}
