/*
 * Launches the screen and routes picked images back into it. onCreate loads the layout and gives
 * the capture button a CaptureClickListener built from this activity and a click sound.
 * onActivityResult later decodes the picked image into imageView or colorImageView, chosen by
 * request code. imageView, colorImageView and outputUri are package fields shared with the
 * listener, and getOutputUri builds the fallback file location.
 */
package com.ixsano.khworld;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ixsano.fiftydays.R;

/**
 * Launcher activity: holds the image-capture panel that CaptureClickListener drives, and shows
 * the image that its picker returns.
 */
public class KH extends Activity {
    // Set by CaptureClickListener.
    ImageView imageView;
    ImageView colorImageView;
    Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener looks its radio group up when constructed, so the layout comes first.
        setContentView(R.layout.kh);
        // MediaPlayer.create returns null when the sound can't be prepared, and the listener would
        // then receive that null.
        MediaPlayer player = MediaPlayer.create(this, R.raw.ixsano_robo_click);
        findViewById(R.id.Kama_Button5_IMAGECAPTURE_Hapa)
                .setOnClickListener(new CaptureClickListener(this, player));
    }

    /** A file Uri for image number {@code number} in the public Pictures directory. */
    static Uri getOutputUri(int number) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Number 1, the one the picker requests use, gives KH_1.jpg in that directory.
        return Uri.fromFile(new File(pictures, "KH_" + number + ".jpg"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 400: either GET_IMAGE button; 401: either mashup button.
        ImageView target = requestCode == 400 ? imageView : requestCode == 401 ? colorImageView : null;
        // A cancelled pick, or any other request code, leaves both views as they were.
        if (resultCode != RESULT_OK || target == null) {
            return;
        }
        // A result carrying a Uri wins; with no Intent or no Uri the image is read from outputUri
        // instead.
        Uri picked = data != null && data.getData() != null ? data.getData() : outputUri;
        try (InputStream in = getContentResolver().openInputStream(picked)) {
            target.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // The picked image can't be read: the view keeps what it showed.
        }
    }
}
