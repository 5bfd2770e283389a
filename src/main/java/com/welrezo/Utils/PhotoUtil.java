package com.welrezo.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload and writes them to files.
 */
public class PhotoUtil {

    /** Largest JPEG an upload should be, in bytes. */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Re-encodes image as JPEG to fit in MAX_BYTES (see fitJpeg) and answers the decoded result;
     * null for a null image.
     */
    public static Bitmap compressImage(Bitmap image) {
        // A null image gives null.
        if (image == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(fitJpeg(image)));
        // When the JPEG cannot be decoded, the image passed in is answered unchanged.
        return bitmap != null ? bitmap : image;
    }

    /** image as a JPEG, the quality lowered step by step until it fits in MAX_BYTES (or reaches 10). */
    private static byte[] fitJpeg(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 100, 90, ... 10, so there are at most ten encodings; at 10 the bytes are
        // kept even when still over MAX_BYTES.
        while (baos.size() > MAX_BYTES && quality > 10) {
            // Each try replaces the previous bytes instead of being appended to them.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }

    /**
     * Writes bitmap as a JPEG that fits in MAX_BYTES to path, making its folder when missing; a
     * null bitmap writes nothing.
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // A bare file name has no parent folder and is written to the working folder.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(fitJpeg(bitmap));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
