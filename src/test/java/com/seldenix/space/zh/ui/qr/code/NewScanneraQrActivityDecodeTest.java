/*
 * Checks the scanner screen's path for a picked picture under Robolectric. Each test draws a
 * 400-pixel PNG, either with a QR code from zxing's QRCodeWriter or all white. It wraps the PNG's
 * path in the gallery picker's result intent and passes that to onActivityResult of a scanner
 * started in return mode. idle() runs after the result so the decode and any finish or toast have
 * happened before the assertions read them. The tests share only the application's cache
 * directory, where the pictures are written, and each starts its own activity.
 */
package com.seldenix.space.zh.ui.qr.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The scanner screen's "choose a picture" path: the picture picked in the gallery comes back to
 * onActivityResult (request 188), the app hands its path to CodeUtils.analyzeBitmap (the lib_zxing
 * stand-in, which decodes with zxing core), and in return mode the screen returns the decoded text
 * under "scannerInfo" with result code 10066. The QR picture is made here with zxing's QRCodeWriter.
 */
@RunWith(RobolectricTestRunner.class)
public class NewScanneraQrActivityDecodeTest {

    /**
     * Must match the request code the scanner compares in onActivityResult; the tests call that
     * method themselves instead of going through a real picker.
     */
    private static final int PICK_PICTURE = 188;

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pickedQrPictureIsDecodedAndReturned() throws Exception {
        // The payload mixes a slash, an ampersand and an equals sign, and the whole decoded string
        // is compared, so any change to the text on its way back fails the test.
        String payload = "PICKUP/20261212&code=8848";
        File picture = writePicture("qr_pick.png", payload);

        NewScanneraQrActivity activity = startReturnScanner();
        // on a phone 选择, which picks the picture, shows under the scan area
        assertTrue(activity.findViewById(com.seldenix.space.zh3721.organization.R.id.btn_choose).getGlobalVisibleRect(new Rect()));
        // The gallery hands back RESULT_OK with the picker's intent, as it would after a real
        // pick.
        activity.onActivityResult(PICK_PICTURE, Activity.RESULT_OK, pickerResult(picture));
        // Without draining the main looper, work the screen posts has not run yet and the result
        // code would still be the default.
        idle();

        assertEquals(10066, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        assertEquals(payload, result.getStringExtra("scannerInfo"));
        // In return mode the screen closes itself after setting its result.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPictureWithoutCodeReportsFailure() throws Exception {
        // A null text leaves the matrix null, so every pixel is white and there is nothing to
        // decode.
        File picture = writePicture("no_code.png", null);

        NewScanneraQrActivity activity = startReturnScanner();
        activity.onActivityResult(PICK_PICTURE, Activity.RESULT_OK, pickerResult(picture));
        idle();

        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        // On a failed decode the screen shows the toast and stays open instead of finishing.
        assertFalse(activity.isFinishing());
    }

    private static NewScanneraQrActivity startReturnScanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewScanneraQrActivity.class);
        intent.putExtra("isReturn", true);
        intent.putExtra("scanQrCodeType", 0);
        // setup() takes the activity through create, start and resume, so its views exist before a
        // test touches them; idle() then runs anything posted during startup.
        NewScanneraQrActivity activity = Robolectric.buildActivity(NewScanneraQrActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** What the gallery picker hands back for one picked (compressed) picture. */
    private static Intent pickerResult(File picture) {
        LocalMedia media = new LocalMedia();
        // Both the path and the compressed path name the same file and compressed is set, so
        // whichever path the screen reads from the entry, it reaches this PNG.
        media.setPath(picture.getAbsolutePath());
        media.setCompressPath(picture.getAbsolutePath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** A PNG with the QR code of {@code text} on a white ground; all white when text is null. */
    private static File writePicture(String name, String text) throws Exception {
        // QRCodeWriter scales the modules to fill the requested 400 by 400 size.
        int size = 400;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = null;
        if (text != null) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 lets non-ASCII text be encoded; MARGIN 2 keeps a two-module white border for
            // the decoder.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 2);
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        }
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // A set bit in the matrix is a dark module and is painted black; everything else,
                // including the whole picture when the matrix is null, is white.
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Written to the app's cache directory; a second call with the same name overwrites the
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
