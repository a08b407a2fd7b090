/*
 * Decodes Base64 text, either plain or as a data URI, into a Bitmap.
 */
package com.lanvevo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Image decoding helpers.
 */
public class ImageUtils {

    /**
     * Base64图片转Bitmap；可带"data:image/png;base64,"前缀。空串或无法解码时返回null。
     */
    public static Bitmap getBitmapFromBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Everything up to the first comma is dropped, which removes a data-URI header; plain
        // Base64 text contains no comma.
        int comma = base64.indexOf(',');
        if (comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // decodeByteArray returns null when the bytes are not an image format it recognises.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
