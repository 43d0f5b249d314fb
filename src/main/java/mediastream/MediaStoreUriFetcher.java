/*
 * A Glide DataFetcher that opens an InputStream on a MediaStore image or video thumbnail. The two
 * static factories differ only in the ThumbnailQuery they pass to build, which wraps it in a
 * ThumbnailDataSource. loadData opens the stream through that source and wraps it in
 * ExifOrientationStream when an orientation is known. It hands the stream to the callback, and b()
 * later closes the same stream through the shared field.
 */
package mediastream;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import c0.a_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ExifOrientationStream;

import f0.b_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MediaStoreUriFetcher implements DataFetcher<InputStream> {
    private final Uri uri;
    /**
     * Null until loadData opens a stream; b() closes whatever it holds.
     */
    private InputStream stream;
    private final ThumbnailDataSource source;

    /**
     * Package-visible so tests can pass a prepared source instead of going through build.
     */
    @VisibleForTesting
    MediaStoreUriFetcher(Uri uri, ThumbnailDataSource source) {
        this.uri = uri;
        this.source = source;
    }

    private static MediaStoreUriFetcher build(Context context, Uri uri, ThumbnailQuery query) {
        b_2 bitmapPool = Glide.c(context).e();
        ThumbnailDataSource source = new ThumbnailDataSource(
                Glide.c(context).j().g(),
                query,
                bitmapPool,
                context.getContentResolver());
        return new MediaStoreUriFetcher(uri, source);
    }

    public static MediaStoreUriFetcher forImageThumbnail(Context context, Uri uri) {
        return build(context, uri, new ImageThumbnailQuery(context.getContentResolver()));
    }

    public static MediaStoreUriFetcher forVideoThumbnail(Context context, Uri uri) {
        return build(context, uri, new VideoThumbnailQuery(context.getContentResolver()));
    }

    @NonNull
    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public void b() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            }
        }
    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public a_2 e() {
        return a_2.LOCAL;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            stream = openStream();
            callback.onDataReady(stream);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private InputStream openStream() throws FileNotFoundException {
        InputStream result = source.open(uri);
        // The orientation is asked for only when a stream opened. A value of -1 returns the raw
        // stream; any other value wraps it so reads apply that orientation.
        int orientation = result != null ? source.getOrientation(uri) : -1;
        return orientation != -1 ? new ExifOrientationStream(result, orientation) : result;
    }

    /**
     * Looks up the DATA column of MINI_KIND thumbnails whose IMAGE_ID equals the URI's last path
     * segment. For example, a URI ending in /media/42 binds "42" to the placeholder, while the
     * kind constant is joined into the selection text.
     */
    static class ImageThumbnailQuery implements ThumbnailQuery {
        private static final String[] PROJECTION = new String[] {
                MediaStore.Images.Thumbnails.DATA
        };
        private final ContentResolver resolver;

        ImageThumbnailQuery(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public Cursor query(Uri uri) {
            String lastPathSegment = uri.getLastPathSegment();

            return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    PROJECTION,
                    MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND
                            + " AND " + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                    new String[] { lastPathSegment },
                    null);
        }
    }

    /**
     * Same lookup as the image query, against the video thumbnail table and matching VIDEO_ID.
     */
    static class VideoThumbnailQuery implements ThumbnailQuery {
        private static final String[] PROJECTION = new String[] {
                MediaStore.Video.Thumbnails.DATA
        };
        private final ContentResolver resolver;

        VideoThumbnailQuery(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public Cursor query(Uri uri) {
            String lastPathSegment = uri.getLastPathSegment();
            return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    PROJECTION,
                    MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND
                            + " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[] { lastPathSegment },
                    null);
        }
    }
}
