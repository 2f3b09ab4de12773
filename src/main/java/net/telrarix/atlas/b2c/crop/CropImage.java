/*
 * Loads the image file named by the IMAGE_PATH extra into a CropImageView, where the user can
 * rotate and crop it, and then writes the crop back over the same file. onCreate derives the save
 * Uri from that path and decodes a downsampled bitmap with getBitmap. It wires the rotate, discard
 * and save buttons only if decoding worked. Save hands saveOutput to Util.startBackgroundJob.
 * saveOutput compresses the crop and returns RESULT_OK with the path, or RESULT_CANCELED on an I/O
 * error.
 */
package net.telrarix.atlas.b2c.crop;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.telrarix.atlas.b2c.R;

public class CropImage extends MonitoredActivity {

    /**
     * This key carries the input path in the launching intent and the saved path in the result
     * intent.
     */
    public static final String IMAGE_PATH = "image-path";

    /**
     * Only presence matters: any non-null string under this key switches the crop view to software
     * layer rendering.
     */
    public static final String CIRCLE_CROP = "circleCrop";

    private static final int ROTATE_NINETY_DEGREES = 90;
    private static final int ON_TOUCH = 1;
    private static final String ASPECT_RATIO_X = "ASPECT_RATIO_X";
    private static final String ASPECT_RATIO_Y = "ASPECT_RATIO_Y";
    /**
     * Both axes start at 10, a 1:1 ratio.
     */
    private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;
    Bitmap croppedBitmap;
    boolean isSaving;
    CropImageView cropImageView;
    private String mImagePath;
    private Bitmap mBitmap;
    private ContentResolver mContentResolver;
    private Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.JPEG; // Output
    // image
    // format
    private int mAspectRatioX = DEFAULT_ASPECT_RATIO_VALUES;
    private int mAspectRatioY = DEFAULT_ASPECT_RATIO_VALUES;

    private Uri mSaveUri = null;
    /**
     * Created while the activity is constructed on the main thread, so it posts to that thread's
     * Looper; it is passed to Util.startBackgroundJob with the save task.
     */
    private final Handler mHandler = new Handler();

    /**
     * Decodes in two passes. The first sets inJustDecodeBounds and reads only the dimensions, and
     * the stream is then reopened because that decode consumed it. The second decodes pixels at a
     * power-of-two inSampleSize. Returns null on IOException or OutOfMemoryError.
     */
    private Bitmap getBitmap(String path) {

        Uri uri = getImageUri(path);
        InputStream in = null;
        try {
            in = mContentResolver.openInputStream(uri);

            // Decode image size only
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            int scale = 1;
            // For a 4000x3000 image, ratio = 1800/4000 = 0.45 and log(0.45)/log(0.5) ≈ 1.15, which
            // rounds to 1, so scale = 2 and the decode is about 2000x1500. Rounding to the nearest
            // power of two can leave a side above 1800, as here.
            if (o.outHeight > 1800 || o.outWidth > 1800) {
                double ratio = (double) 1800
                        / (double) Math.max(o.outHeight, o.outWidth);
                scale = (int) Math.pow(2, (int) Math.round(Math.log(ratio)
                        / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            in = mContentResolver.openInputStream(uri);
            Bitmap b = BitmapFactory.decodeStream(in, null, o2);
            in.close();

            return b;
        } catch (IOException e) {
        } catch (OutOfMemoryError e) {
        }
        return null;
    }

    /**
     * new File throws NullPointerException on a null path, so onCreate fails when the IMAGE_PATH
     * extra is missing.
     */
    private Uri getImageUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * isSaving is set before cropping and never reset in this class, so further taps return at
     * once. The crop is kept in a field so the Runnable can read it.
     */
    private void onSaveClicked() {
        try {
            if (isSaving) {
                return;
            }
            isSaving = true;
            croppedBitmap = cropImageView.getCroppedImage();

            Util.startBackgroundJob(this, null, "Saving image", new Runnable() {
                @Override
                public void run() {
                    saveOutput(croppedBitmap);
                }
            }, mHandler);
        } catch (Exception e) {

        }

    }

    /**
     * Compresses at quality 90 into mSaveUri, replacing the source file. On IOException the method
     * cancels and returns early, and the finally block closes the stream on both paths.
     */
    private void saveOutput(Bitmap croppedImage) {
        if (croppedImage != null) {

            OutputStream outputStream = null;
            try {
                outputStream = mContentResolver.openOutputStream(mSaveUri);
                if (outputStream != null) {
                    croppedImage.compress(mOutputFormat, 90, outputStream);
                }
            } catch (IOException ex) {
                // Report the failure to the caller.
                setResult(RESULT_CANCELED);
                finish();
                return;
            } finally {
                Util.closeSilently(outputStream);
            }

            Bundle extras = new Bundle();

            // The result intent's action is the save Uri string, and the path travels under
            // IMAGE_PATH; the bundle added first is empty.
            Intent intent = new Intent(mSaveUri.toString());
            intent.putExtras(extras);
            intent.putExtra(IMAGE_PATH, mSaveUri.getPath());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cropimage);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        mContentResolver = getContentResolver();
        if (extras != null) {
            if (extras.getString(CIRCLE_CROP) != null) {
                // Applied only above SDK level 11, because setLayerType first appears in level 11.
                if (Build.VERSION.SDK_INT > 11) {
                    cropImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
            mImagePath = extras.getString(IMAGE_PATH);

            mSaveUri = getImageUri(mImagePath);
            mBitmap = getBitmap(mImagePath);

            mImagePath = extras.getString(IMAGE_PATH);
            mSaveUri = getImageUri(mImagePath);
            mBitmap = getBitmap(mImagePath);

            // Listeners are attached only when a bitmap was decoded, so after a failed decode the
            // buttons do nothing.
            if (mBitmap != null) {
                cropImageView.setImageBitmap(mBitmap);
                findViewById(R.id.rotateLeft).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cropImageView.rotateImage(-ROTATE_NINETY_DEGREES);
                            }
                        });
                findViewById(R.id.rotateRight).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cropImageView.rotateImage(ROTATE_NINETY_DEGREES);
                            }
                        });
                findViewById(R.id.discard).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        });

                findViewById(R.id.save).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                onSaveClicked();
                            }
                        });
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap != null)
            mBitmap.recycle();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore the state of the AspectRatio
        mAspectRatioX = savedInstanceState.getInt(ASPECT_RATIO_X);
        mAspectRatioY = savedInstanceState.getInt(ASPECT_RATIO_Y);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ASPECT_RATIO_X, mAspectRatioX);
        outState.putInt(ASPECT_RATIO_Y, mAspectRatioY);
    }
}
