/*
 * Loads remote images into ImageViews through Glide and offers small bitmap and unit helpers.
 * Every load method first passes canLoad, then builds its request from request(), which adds the
 * grey placeholder and error drawables, and then adds its own transform before into(). Corner
 * rounding works on any View by clipping it to an outline, independently of Glide. The bitmap and
 * size helpers keep no state and need a Context from the caller.
 */
package com.drabenix.live.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.IOException;
import java.io.InputStream;

/** Image loading (Glide) and small bitmap/size helpers. */
public final class ImageLoader {

    private static final int PLACEHOLDER_COLOR = 0xFFE8E8E8;

    private ImageLoader() {
    }

    /**
     * A new drawable on each call, so the placeholder and error slots of every request each get
     * their own instance instead of sharing one.
     */
    private static Drawable placeholder() {
        return new ColorDrawable(PLACEHOLDER_COLOR);
    }

    /**
     * False for a null view, which turns every load method into a no-op; a view whose context is
     * not an Activity, such as the application context, always passes.
     */
    private static boolean canLoad(ImageView view) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        // Glide refuses destroyed activities.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    /**
     * Glide.with(view) ties the request to the view's lifecycle; the same light-grey color shows
     * while loading and when the load fails.
     */
    private static RequestBuilder<Drawable> request(ImageView view, String url) {
        return Glide.with(view).load(url).placeholder(placeholder()).error(placeholder());
    }

    /** Loads {@code url} into {@code view}. */
    public static void loadImage(ImageView view, String url) {
        if (!canLoad(view)) {
            return;
        }
        request(view, url).into(view);
    }

    public static void load(ImageView view, String url) {
        loadImage(view, url);
    }

    /** A small icon, fitted inside the view. */
    public static void loadIcon(ImageView view, String url) {
        if (!canLoad(view)) {
            return;
        }
        request(view, url).fitCenter().into(view);
    }

    /** A user avatar, cropped to a circle. */
    public static void loadAvatar(ImageView view, String url) {
        if (!canLoad(view)) {
            return;
        }
        request(view, url).circleCrop().into(view);
    }

    /** A list thumbnail: centre-cropped, a quarter-size preview shown first. */
    public static void loadThumbnail(ImageView view, String url) {
        if (!canLoad(view)) {
            return;
        }
        request(view, url).centerCrop().thumbnail(0.25f).into(view);
    }

    /** Clips {@code view} (and whatever is loaded into it) to rounded corners of {@code radiusPx}. */
    public static void loadRounded(View view, float radiusPx) {
        // Only sets the clip and loads nothing, so it is used alongside one of the load methods.
        setCornerRadius(view, radiusPx);
    }

    public static void setCornerRadius(View view, final float radiusPx) {
        if (view == null) {
            return;
        }
        // The provider reads the view's current width and height whenever the outline is rebuilt,
        // so the rounding follows later size changes; the radius stays as given here.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radiusPx);
            }
        });
        view.setClipToOutline(true);
        // Rebuilds the outline now, so a view that is already laid out is clipped without waiting
        // for a size change.
        view.invalidateOutline();
    }

    /** Decodes the image at {@code uri} (content:// or file://); null when unreadable. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // try-with-resources closes the stream even when decoding fails; openInputStream can
        // return null, and decodeStream returns null for data it cannot decode, so both cases
        // yield null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** A copy of {@code bitmap} rotated clockwise by {@code degrees}. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Multiples of 360, such as 0, 360 or -720, return the same instance instead of a copy;
        // negative degrees rotate counter-clockwise.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 or 270 degrees, width and height swap, e.g. 400x300 becomes 300x400; filtering
        // smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Rounded to the nearest pixel, e.g. 16dp at density 2.0 gives 32, and 10.3dp at density 1.5
     * gives 15.45, which rounds to 15.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Unlike dpToPx this is not rounded, and it also applies the user's font scale, e.g. 14sp at
     * density 2.0 and font scale 1.15 gives 32.2.
     */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
