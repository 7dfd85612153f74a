/*
 * Adapts Glide to the picture-selector library's ImageEngine interface, so that library loads its
 * images through Glide. Each load and pause/resume call first checks the context with
 * assertValidRequest and silently does nothing if that check fails. Each image request adds a
 * signature built from the url's file last-modified value, so Glide treats a changed file as a new
 * cache entry instead of showing a stale image. The single instance is reached through
 * InstanceHolder.
 */
package com.cs.cachito.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import dev.utils.common.FileUtils;

public class GlideEngine implements ImageEngine {

    /**
     * Holder idiom: the JVM creates instance only when InstanceHolder is first touched, and class
     * initialisation makes this happen once even across threads.
     */
    public static final class InstanceHolder {
        public static final GlideEngine instance = new GlideEngine();

        private InstanceHolder() {
        }
    }

    private GlideEngine() {
    }

    /**
     * Loading  image <br/>
     */
    @Override
    public final void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // The ObjectKey built from the last-modified value becomes part of Glide's cache key; if
        // that value changes, the old cached result is not reused.
        request.signature(new ObjectKey(FileUtils.getFileLastModified(url))).into(imageView);
    }

    /**
     * Loading  image <br/>
     */
    @Override
    public final void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override makes Glide size the result for maxWidth by maxHeight pixels instead of the
        // ImageView's measured size.
        RequestBuilder<Drawable> request = Glide.with(context).load(url).override(maxWidth, maxHeight);
        request.signature(new ObjectKey(FileUtils.getFileLastModified(url))).into(imageView);
    }

    /**
     * Loading  album cover image <br/>
     */
    @Override
    public final void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // 60 dp converted to pixels. The cover is cropped to this square first and then its
        // corners are rounded by 8 pixels, because transforms run in the order given.
        int size = dev.utils.app.SizeUtils.dp2px(60f);
        RequestBuilder<Drawable> request = Glide.with(context).load(url).override(size, size).dontAnimate().transform(new CenterCrop(), new RoundedCorners(8)).placeholder(R.drawable.ps_ic_placeholder);
        request.signature(new ObjectKey(FileUtils.getFileLastModified(url))).into(imageView);
    }

    /**
     * Loading  grid image <br/>
     */
    @Override
    public final void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // A 120 dp square in pixels, so each grid cell decodes at one fixed size regardless of the
        // ImageView's measured size.
        int size = dev.utils.app.SizeUtils.dp2px(120f);
        RequestBuilder<Drawable> request = Glide.with(context).load(url).override(size, size);
        request.centerCrop().placeholder(R.drawable.ps_image_placeholder)
                .signature(new ObjectKey(FileUtils.getFileLastModified(url))).into(imageView);
    }

    @Override
    public final void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses Glide's requests tied to this context; resumeRequests below restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public final void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
