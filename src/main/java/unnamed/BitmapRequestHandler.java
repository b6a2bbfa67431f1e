/*
 * Base for Picasso request handlers: subclasses decide which requests they accept and load each
 * into a Result holding either a decoded Bitmap or a raw okio Source, plus where it came from. The
 * static helpers implement a two-pass decode. createOptions asks for a bounds-only first pass when
 * the request has a target size. calculateSampleSize then turns the measured size into
 * inSampleSize and switches the options to a full decode. The retry and network hooks default to
 * no retries and no network.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

public abstract class BitmapRequestHandler
{
    /**
     * Immutable outcome of load. The public constructors reject a null bitmap or source and fix
     * EXIF orientation at 0. The package-level constructor lets handlers in this package pass a
     * real orientation.
     */
    public static final class Result
    {

        public Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom)
        {
            this(RequestHandlerUtils.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        public Result(okio.Source source, Picasso.LoadedFrom loadedFrom)
        {
            this(null, RequestHandlerUtils.checkNotNull(source, "source == null"), loadedFrom, 0);
        }

        Result(Bitmap bitmap, okio.Source source, Picasso.LoadedFrom loadedFrom, int exifOrientation)
        {
            boolean hasBitmap;
            if (bitmap != null)
            {
                hasBitmap = true;
            } else
            {
                hasBitmap = false;
            }
            boolean hasSource;
            if (source != null)
            {
                hasSource = true;
            } else
            {
                hasSource = false;
            }
            // exactly one of bitmap and source must be given
            if (hasBitmap == hasSource)
            {
                // Thrown directly rather than through assert, so the check runs even when
                // assertions are disabled.
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = RequestHandlerUtils.checkNotNull(loadedFrom, "loadedFrom == null");
            this.exifOrientation = exifOrientation;
        }

        public Bitmap getBitmap()
        {
            return bitmap;
        }

        int getExifOrientation()
        {
            return exifOrientation;
        }

        public Picasso.LoadedFrom getLoadedFrom()
        {
            return loadedFrom;
        }

        public okio.Source getSource()
        {
            return source;
        }

        private final Bitmap bitmap;
        private final int exifOrientation;
        private final Picasso.LoadedFrom loadedFrom;
        private final okio.Source source;

    }


    /**
     * Sets inSampleSize from the ratio of actual to requested size, rounded down. It also clears
     * inJustDecodeBounds so the next decode returns pixels. Example: 4000x3000 into 1000x1000
     * gives ratios 4 and 3; request.centerInside picks 4, otherwise 3 is used.
     */
    static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, android.graphics.BitmapFactory.Options options, Request request)
    {
        int sampleSize;
        if (height <= reqHeight && width <= reqWidth)
        {
            sampleSize = 1;
        } else
        {
            // A zero target side means that side is unconstrained, so only the other ratio counts:
            // width 4000 into reqWidth 1000 with reqHeight 0 gives 4.
            if (reqHeight == 0)
            {
                sampleSize = (int)Math.floor((float)width / (float)reqWidth);
            } else
            if (reqWidth == 0)
            {
                sampleSize = (int)Math.floor((float)height / (float)reqHeight);
            } else
            {
                int heightRatio = (int)Math.floor((float)height / (float)reqHeight);
                int widthRatio = (int)Math.floor((float)width / (float)reqWidth);
                if (request.centerInside)
                {
                    // centerInside must fit both sides, so the stronger downsampling wins;
                    // otherwise the smaller ratio keeps one side at or above its target.
                    sampleSize = Math.max(heightRatio, widthRatio);
                } else
                {
                    sampleSize = Math.min(heightRatio, widthRatio);
                }
            }
        }
        // The stored value can be 0: 2000x500 into 1000x1000 without centerInside gives ratios 2
        // and 0, and BitmapFactory treats values below 1 as 1.
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }

    static void calculateSampleSize(int reqWidth, int reqHeight, android.graphics.BitmapFactory.Options options, Request request)
    {
        // outWidth and outHeight hold real values only after a bounds-only decode, so call this
        // after that first pass.
        calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
    }

    /**
     * Returns null when bounds, config and request.purgeable are all unneeded, so callers must accept null
     * options.
     */
    static android.graphics.BitmapFactory.Options createOptions(Request request)
    {
        boolean justBounds;
        android.graphics.BitmapFactory.Options options;
        // A target size needs the image's dimensions first, so the options start in bounds-only
        // mode.
        if (request.hasSize())
        {
            justBounds = true;
        } else
        {
            justBounds = false;
        }
        boolean hasConfig;
        if (request.config != null)
        {
            hasConfig = true;
        } else
        {
            hasConfig = false;
        }
        if (justBounds || hasConfig || request.purgeable)
        {
            options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            // Both purgeable flags follow the same request field; newer Android releases ignore
            // them.
            options.inInputShareable = request.purgeable;
            options.inPurgeable = request.purgeable;
            if (hasConfig)
            {
                options.inPreferredConfig = request.config;
                return options;
            }
        } else
        {
            options = null;
        }
        return options;
    }

    static boolean isJustDecodeBounds(android.graphics.BitmapFactory.Options options)
    {
        // Null options mean one full decode, so they count as not bounds-only.
        return options != null && options.inJustDecodeBounds;
    }

    public abstract boolean canHandleRequest(Request request);

    /**
     * The three hooks below default to no retries, no network requirement and never retrying.
     */
    int getRetryCount()
    {
        return 0;
    }

    public abstract Result load(Request request, int networkPolicy)
        throws IOException;

    boolean requiresNetwork()
    {
        return false;
    }

    boolean shouldRetry(boolean airplaneMode, NetworkInfo networkInfo)
    {
        return false;
    }
}
