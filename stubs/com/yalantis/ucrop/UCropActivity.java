// Stand-in for uCrop's crop screen: no gestures; it cuts the centre of the source image to the
// aspect ratio, scales it within the max size, writes it to the destination Uri and finishes.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) throw new IOException("Cannot decode an image from " + source);
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            int width = image.getWidth(), height = image.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) width = Math.max(1, Math.round(height * ratioX / ratioY));
                else height = Math.max(1, Math.round(width * ratioY / ratioX));
                image = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            }
            float scale = Math.min(1f, Math.min(
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / width,
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / height));
            if (scale < 1f) {
                image = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            // Unlike uCrop, which takes the output format from its options (JPEG by default), this
            // stub picks it from the destination's name: PNG for ".png", otherwise JPEG.
            boolean png = String.valueOf(destination.getLastPathSegment()).toLowerCase().endsWith(".png");
            try (OutputStream out = getContentResolver().openOutputStream(destination)) {
                image.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the output Uri goes back in this stub; uCrop's result also carries the crop's
            // aspect ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
