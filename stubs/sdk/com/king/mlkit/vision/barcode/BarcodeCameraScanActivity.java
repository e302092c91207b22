// Stand-in for the MLKit scanner's barcode screen (com.king.mlkit.vision.barcode.
// BarcodeCameraScanActivity): an AppCompatActivity that shows getLayoutId(), then initUI(), which
// sets up the CameraScan in initCameraScan(). There is no camera or decoder: a run hands in decoded
// text with getCameraScan().analyze(list of Barcode), which reaches onScanResultCallback.
package com.king.mlkit.vision.barcode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.barcode.Barcode;
import com.king.mlkit.vision.camera.CameraScan;

import java.util.List;

public abstract class BarcodeCameraScanActivity extends AppCompatActivity
        implements CameraScan.OnScanResultCallback<List<Barcode>> {

    private CameraScan<List<Barcode>> cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public void initUI() {
        initCameraScan();
    }

    public void initCameraScan() {
        cameraScan = new CameraScan<>(this, this);
    }

    public CameraScan<List<Barcode>> getCameraScan() {
        return cameraScan;
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }
}
