package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class WaterMaskUtil {
    /**
     * @param context
     * @param src     源图片
     * @param logo    水印图片
     * @param left    距左边的距离 dp
     * @param top     距上边的距离 dp
     */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src,
                                                Bitmap logo, int left, int top) {
        // Offsets arrive in dp and are converted to pixels here, so the same call places the logo
        // at the same physical distance on screens of any density.
        left = dp2px(context, left);
        top = dp2px(context, top);
        return createWaterMaskBitmap(src, logo, left, top);
    }

    /**
     * 给图片添加右下角水印
     *
     * @param context
     * @param src
     * @param logo
     * @param right
     * @param bottom
     */
    public static Bitmap createWaterMaskRightBottom(Context context,
                                                    Bitmap src, Bitmap logo, int right, int bottom) {
        right = dp2px(context, right);
        bottom = dp2px(context, bottom);
        // Right and bottom margins are turned into a top-left origin: with a 1000 px source, a 200
        // px logo and a 20 px margin, left = 1000 - 200 - 20 = 780.
        int left = src.getWidth() - logo.getWidth() - right;
        int top = src.getHeight() - logo.getHeight() - bottom;
        return createWaterMaskBitmap(src, logo, left, top);
    }

    /**
     * 给图片添加右上角水印
     *
     * @param context
     * @param src
     * @param logo
     * @param right
     * @param top
     */
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src,
                                                 Bitmap logo, int right, int top) {

        right = dp2px(context, right);
        top = dp2px(context, top);
        int left = src.getWidth() - logo.getWidth() - right;
        return createWaterMaskBitmap(src, logo, left, top);
    }

    /**
     * 给图片添加左下角水印
     *
     * @param context
     * @param src
     * @param logo
     * @param left
     * @param bottom
     */
    public static Bitmap createWaterMaskLeftBottom(Context context,
                                                   Bitmap src, Bitmap logo, int left, int bottom) {
        left = dp2px(context, left);
        bottom = dp2px(context, bottom);
        int top = src.getHeight() - logo.getHeight() - bottom;
        return createWaterMaskBitmap(src, logo, left, top);
    }

    /**
     * 给图片添加水印
     *
     * @param src
     * @param logo
     */
    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap logo) {
        // Integer division rounds the centring offset down, so an odd gap of 101 px puts 50 px on
        // the left and 51 px on the right. A logo larger than the source gives a negative offset.
        int left = (src.getWidth() - logo.getWidth()) / 2;
        int top = (src.getHeight() - logo.getHeight()) / 2;
        return createWaterMaskBitmap(src, logo, left, top);
    }

    /**
     * 创建画了水印的图片
     *
     * @param src
     * @param watermark
     * @param paddingLeft
     * @param paddingTop
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark,
                                                int paddingLeft, int paddingTop) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        //创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //将该图片作为画布
        Canvas canvas = new Canvas(newb);
        //在画布 0，0坐标上开始绘制原始图片
        canvas.drawBitmap(src, 0, 0, null);
        //在画布上绘制水印图片
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        // 保存
        canvas.save();
        // 存储
        canvas.restore();
        return newb;
    }

    /**
     * @param context
     * @param src      原图
     * @param text     文字
     * @param textSize 文字大小
     * @param color    文字颜色，如果想用黑字黄字:白色0xffffffff;黑色0xff000000
     * @param paddingLeft
     * @param paddingTop
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap src,
                                           String text, int textSize, int color, int paddingLeft,
                                           int paddingTop) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        // Bounds are measured after the text size is set, so they are in the final pixel size. The
        // bounds cover the whole string even if it contains line breaks.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Canvas.drawText takes the y coordinate of the baseline, not of the top. Adding the text
        // height moves the first line down so that its top sits roughly paddingTop below the edge.
        return drawTextToBitmap(context, src, text, paint, bounds,
                dp2px(context, paddingLeft),
                dp2px(context, paddingTop) + bounds.height());
    }

    /**
     * @param context
     * @param src      原图
     * @param text     文字
     * @param textSize 文字大小
     * @param color    文字颜色，如果想用黑字黄字:白色0xffffffff;黑色0xff000000
     * @param paddingRight
     * @param paddingBottom
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap src,
                                               String text, int textSize, int color, int paddingRight,
                                               int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The baseline is placed paddingBottom above the bottom edge. Descenders and any lines
        // after the first therefore extend below it and may be clipped.
        return drawTextToBitmap(context, src, text, paint, bounds,
                src.getWidth() - bounds.width() - dp2px(context, paddingRight),
                src.getHeight() - dp2px(context, paddingBottom));
    }

    /**
     * @param context
     * @param src      原图
     * @param text     文字
     * @param textSize 文字大小
     * @param color    文字颜色，如果想用黑字黄字:白色0xffffffff;黑色0xff000000
     * @param paddingRight
     * @param paddingTop
     */
    public static Bitmap drawTextToRightTop(Context context, Bitmap src,
                                            String text, int textSize, int color, int paddingRight,
                                            int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return drawTextToBitmap(context, src, text, paint, bounds,
                src.getWidth() - bounds.width() - dp2px(context, paddingRight),
                dp2px(context, paddingTop) + bounds.height());
    }

    /**
     * @param context
     * @param src      原图
     * @param text     文字
     * @param textSize 文字大小
     * @param color    文字颜色，如果想用黑字黄字:白色0xffffffff;黑色0xff000000
     * @param paddingLeft
     * @param paddingBottom
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap src,
                                              String text, int textSize, int color, int paddingLeft,
                                              int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return drawTextToBitmap(context, src, text, paint, bounds,
                dp2px(context, paddingLeft),
                src.getHeight() - dp2px(context, paddingBottom + 2));
    }

    /**
     * @param context
     * @param src      原图
     * @param text     文字
     * @param textSize 文字大小
     * @param color    文字颜色，如果想用黑字黄字:白色0xffffffff;黑色0xff000000
     */
    public static Bitmap drawTextToCenter(Context context, Bitmap src,
                                          String text, int textSize, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int paddingLeft = (src.getWidth() - bounds.width()) / 2;
        // Adding half the text height to the vertical centre puts the baseline below the middle,
        // so a single line looks vertically centred.
        int paddingTop = (src.getHeight() + bounds.height()) / 2;
        return drawTextToBitmap(context, src, text, paint, bounds, paddingLeft,
                paddingTop);
    }

    /**
     * @param context
     * @param bitmap
     * @param text
     * @param paint
     * @param bounds
     * @param abscissa 横坐标
     * @param ordinate 纵坐标
     */
    private static Bitmap drawTextToBitmap(Context context, Bitmap bitmap,
                                           String text, Paint paint, Rect bounds, int abscissa,
                                           int ordinate) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();

        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些

        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);

        drawMultiLineText(text, abscissa, ordinate, paint, canvas);

        return bitmap;
    }

    /**
     * @param text
     * @param x
     * @param y
     * @param paint
     * @param canvas
     * @Title: drawMultiLineText
     * @Description: 多行绘制
     */
    private static void drawMultiLineText(String text, float x, float y, Paint paint, Canvas canvas) {
        String[] lines = text.split("\n");//这里的\n就是换行啊什么的换行符号 这个可以视不同的需求进行不同的处理
        float height = -paint.ascent() + paint.descent();
        if (paint.getStyle() == Paint.Style.FILL_AND_STROKE || paint.getStyle() == Paint.Style.STROKE) {
            // Stroked text draws beyond its glyph outline, so the stroke width is added to the
            // line height to keep lines from touching.
            height += paint.getStrokeWidth();
        }
        //画笔自动换行 行间距相关
        float space = height * 0.1f;
        //循环画各行
        for (int i = 0; i < lines.length; ++i) {
            canvas.drawText(lines[i],x, y + (height + space) * i, paint);
        }
    }

    /**
     * 根据宽高伸缩图片
     *
     * @param origin
     * @param newWidth  double
     * @param newHeight double
     * @return Bitmap
     */
    public static Bitmap scaleWithWH(Bitmap origin, double newWidth,
                                     double newHeight) {
        // Returns the original bitmap untouched when either target dimension is zero or the origin
        // is null, so the caller cannot rely on receiving a new bitmap.
        if (newWidth == 0 || newHeight == 0 || origin == null) {
            return origin;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / width),
                (float) (newHeight / height));// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
                true);
        return newBM;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }
    /**
     * @return Bitmap
     * @Title: convertViewToBitmap
     * @Description: view转bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // The view is measured with UNSPECIFIED in both directions, so it takes its natural
        // content size rather than any parent limit. It must then be laid out at that size before
        // the drawing cache can hold anything.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
    //缩放bitmap
    public static Bitmap zoomBitmap(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }
}
