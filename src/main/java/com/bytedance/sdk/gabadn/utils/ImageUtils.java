/*
 * Bitmap helpers: drawing a View into a new ARGB_8888 bitmap, and making a blurred copy of a
 * bitmap through RenderScript's intrinsic blur. Both methods are static; the INSTANCE singleton
 * holds no state.
 */
package com.bytedance.sdk.gabadn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.gabadn.utils.log.GabLogger;

public final class ImageUtils {

    public static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    /**
     * View to Bitmap
     */
    public final static Bitmap viewToBitmap(View view) {
        //针对view宽高都有可能为0
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            // An unmeasured view is measured with UNSPECIFIED specs so it takes its wanted size,
            // then laid out at the origin; if it still measures zero, createBitmap throws
            // IllegalArgumentException.
            view.setDrawingCacheEnabled(true);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Bitmap size equals the measured size, four bytes per pixel; a 300x200 view needs 240,000
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        try {
            //渲染时不能使用传入的bitmap配置对象，必须重新定义属性，不然会报错
            // java.lang.IllegalArgumentException: Cannot set input and output to the same Allocation
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // RenderScript.create returning null makes the method return null instead of a blurred
            // bitmap.
            RenderScript rs = RenderScript.create(context);
            if (null == rs) {
                return null;
            }
            // U8_4 matches ARGB_8888's four 8-bit channels, the same config the output bitmap
            // uses.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
            // 25 is the largest radius ScriptIntrinsicBlur accepts, so this is the strongest blur
            // it can give.
            blurScript.setRadius(25f);
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);
            allOut.copyTo(outBitmap);// 最后数据是装载在allout中的
            //最后，记得销毁 Rs 上下文
            rs.destroy();
            return outBitmap;
        } catch (Exception e) {
            // Any exception during allocation or blurring is logged and turned into a null result.
            GabLogger.INSTANCE.e("ImageUtils", "blurBitmap error: " + e.getMessage());
            return null;
        }
    }
}
