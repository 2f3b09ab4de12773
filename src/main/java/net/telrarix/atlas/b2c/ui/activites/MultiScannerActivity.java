/*
 * onResume registers this activity as the scanner's result handler and starts the camera, and
 * onPause stops it, so the camera runs only while the screen is in front. Each decoded code is
 * added to contents on the main thread, which also updates the count; mode then decides between
 * returning at once and resuming for the next code. finishWithContent is the only place a result
 * is set, so leaving through the toolbar's home button gives the caller RESULT_CANCELED.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.Result;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseActivity;

/**
 * Camera barcode scanner. "MODE" 0 returns the first code scanned; any other mode keeps scanning
 * and returns every distinct code when Done is tapped. The codes go back as the "Content" list.
 */
public class MultiScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    ZXingScannerView scannerView;
    TextView scannedCountTv;
    int mode = 0;
    /**
     * Distinct codes in the order first scanned; a repeated code is not added again but still
     * refreshes the count text.
     */
    ArrayList<String> contents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_scanner;
    }

    @Override
    protected void initViews() {
        if (intentBundle != null) {
            // getInt gives 0 when MODE is missing, and mode stays 0 without a bundle, so the
            // default is a single scan with no Done button.
            mode = intentBundle.getInt("MODE");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        scannerView = findViewById(R.id.zbar_scanner_view);
        scannedCountTv = findViewById(R.id.scanned_count_tv);
        View doneButton = findViewById(R.id.button_confirm);
        doneButton.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithContent();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    /**
     * Scanner results arrive off the main thread, so they are handled on the main looper.
     */
    @Override
    public void handleResult(final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!contents.contains(result.getText())) {
                    contents.add(result.getText());
                }
                scannedCountTv.setText(getResources().getString(R.string.total_scanned) + " - " + contents.size());
                if (mode == 0) {
                    finishWithContent();
                } else {
                    // After delivering a result the scanner reports nothing more until
                    // resumeCameraPreview is called, so multi mode needs this to keep scanning.
                    scannerView.resumeCameraPreview(MultiScannerActivity.this);
                }
            }
        });
    }

    private void finishWithContent() {
        Intent data = new Intent();
        data.putStringArrayListExtra("Content", contents);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, though only home acts.
        return true;
    }
}
