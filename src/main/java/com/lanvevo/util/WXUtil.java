/*
 * Encodes a bitmap as lossless PNG bytes for a share thumbnail. PNG ignores the quality value of
 * 100. The bitmap is recycled only after encoding, so it is still usable while it is being
 * compressed.
 */
package com.lanvevo.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for WeChat sharing.
 */
public class WXUtil {

    /**
     * 图片压缩为PNG字节，用作分享缩略图；needRecycle为true时回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
