/*
 * Encodes the data as a 400-by-400 QR matrix with ZXing and turns each module into one pixel of
 * the chosen colours. It then hands the bitmap to the image view on the activity's UI thread. Only
 * that last step runs on the UI thread; the matrix and bitmap are built on the calling thread. On
 * failure, nothing is set and the view keeps its previous image.
 */
package com.lansano.otpublishers.headless.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.EnumMap;
import java.util.Map;

import colors.ColorsKt;

/** Draws a link as a QR code into an image view. */
public final class OTQRCodeUtils {
    private static final int SIZE = 400;

    private OTQRCodeUtils() {
    }

    /** The QR code of the data in the foreground colour on the background colour (black on white by default). */
    public static void generateQrCode(String data, Activity activity, String backgroundColor, String foregroundColor,
                                      ImageView imageView) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // A one-module quiet zone, narrower than ZXing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int foreground = ColorsKt.parseColorOrDefault(Color.BLACK, foregroundColor);
            int background = ColorsKt.parseColorOrDefault(Color.WHITE, backgroundColor);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Pixels are stored row by row: module (x, y) lands at index y * 400 + x,
                    // matching createBitmap with a stride equal to the width.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? foreground : background;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
            activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding errors and invalid arguments, such as empty data, are logged at priority 6.
            OTLogger.b(6, "OTQRCode", "QR code not made: " + e.getMessage());
        }
    }
}
