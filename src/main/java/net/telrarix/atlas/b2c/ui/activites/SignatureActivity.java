/*
 * SignaturePad is a plain View that records touches into a Path and sets signed once the finger
 * moves. The activity reads the pad's path, paint and signed fields directly. Clear resets the
 * path and the flag, then repaints. Done refuses an unsigned pad, redraws the path onto a white
 * bitmap the size of the pad, and saves that bitmap with Utils.saveGalleryImage.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * The receiver signs with a finger; Done saves the drawing as an image file and returns its path
 * under "BitmapImage" (RESULT_OK). Clear starts again; nothing drawn returns nothing.
 */
public class SignatureActivity extends BaseActivity {

    SignaturePad signaturePad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initViews() {
        signaturePad = new SignaturePad(mContextActivity);
        ((FrameLayout) findViewById(R.id.signature_layout)).addView(signaturePad);
        findViewById(R.id.button_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting signed along with the path stops Done from accepting an empty pad
                // after a clear; invalidate repaints the now empty view.
                signaturePad.path.reset();
                signaturePad.signed = false;
                signaturePad.invalidate();
            }
        });
        findViewById(R.id.button_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signaturePad.signed) {
                    BaseUtitlity.showToast(mContextActivity, getString(R.string.tap_to_sign));
                    return;
                }
                // Width and height are at least 1 because createBitmap rejects zero sizes, which a
                // pad not yet laid out would report.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(signaturePad.getWidth(), 1), Math.max(signaturePad.getHeight(), 1), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Filling white first gives the saved image black strokes on white instead of on
                // transparent pixels.
                canvas.drawColor(Color.WHITE);
                canvas.drawPath(signaturePad.path, signaturePad.paint);
                File file = Utils.saveGalleryImage(bitmap);
                // When the save fails the screen stays open, so Done can be tried again.
                if (file == null) {
                    BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("BitmapImage", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /** Draws the finger's strokes. */
    static class SignaturePad extends View {
        /**
         * Holds every stroke since the last clear; Done draws this same path onto the bitmap.
         */
        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean signed = false;

        SignaturePad(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // ACTION_DOWN starts a new subpath at the touch point without drawing, so separate
                // strokes are not joined.
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                // Only movement marks the pad as signed, so a bare tap leaves signed false and
                // Done refuses it.
                signed = true;
            }
            // Every event repaints, including ACTION_UP. Returning true claims the gesture, so
            // MOVE events keep arriving after DOWN.
            invalidate();
            return true;
        }
    }
}
