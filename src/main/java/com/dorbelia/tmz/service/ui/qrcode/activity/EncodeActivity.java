/*
 * Renders the string extra s1 as a square black-and-white QR code sized to the screen. onCreate
 * sets the layout and wires the back button. onResume, which runs after it and again on each
 * return, measures the display, passes the size to encodeAsBitmap and puts the result in the image
 * view. The system back key opens MainActivity instead of finishing this screen.
 */
package com.dorbelia.tmz.service.ui.qrcode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.dorbelia.tmz.service.MainActivity;
import com.dorbelia.tmz.service.R;

import java.util.HashMap;
import java.util.Map;

public final class EncodeActivity extends Activity {

    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private FrameLayout backView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            setContentView(R.layout.qr_encode);
        }

        backView = findViewById(R.id.qr_code_back_button);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EncodeActivity.this.finish();
            }
        });

    }


    /**
     * Returns null for null contents or for input the writer rejects with
     * IllegalArgumentException; otherwise the matrix from MultiFormatWriter, which may throw
     * WriterException to the caller, is copied row by row into an opaque ARGB bitmap.
     */
    Bitmap encodeAsBitmap(String contents, int dimension) throws WriterException {
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        /*
         * 生成条形码需要的整个数据信息,编码为二维码
         * */
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row-major, so cell (x, y) lands at y * width + x; with width 945,
            // cell (2, 1) is index 947.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);//设置像素

        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point displaySize = new Point();

        display.getSize(displaySize);
        int width = displaySize.x;
        int height = displaySize.y;
        int smallerDimension = width < height ? width : height;
        // Multiplying before dividing keeps integer precision: a 1080 by 1920 display gives 1080 *
        // 7 / 8 = 945 pixels, leaving a margin around the code.
        smallerDimension = smallerDimension * 7 / 8;
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A WriterException is swallowed, leaving the image view without a code.
        try {
            Bitmap bitmap = encodeAsBitmap(intent.getStringExtra("s1"), smallerDimension);
            if (bitmap == null) {
                return;
            }

            ImageView imageView = findViewById(R.id.image_view);
            imageView.setImageBitmap(bitmap);

        } catch (WriterException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays open beneath the new MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }


}
