/*
 * Loads images from app resources for requests that carry a nonzero resource id or an
 * android.resource URI. It decodes them with BitmapFactory, downsampling when a target size is
 * set, and reports the source as disk.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.FileNotFoundException;

class ResourceRequestHandler extends BitmapRequestHandler
{

    ResourceRequestHandler(Context context)
    {
        this.context = context;
    }

    private static Bitmap decodeResource(Resources resources, int resId, Request request)
    {
        android.graphics.BitmapFactory.Options options = BitmapRequestHandler.createOptions(request);
        if (BitmapRequestHandler.isJustDecodeBounds(options))
        {
            // This pass fills only outWidth and outHeight; calculateSampleSize then switches the
            // options to a full decode.
            BitmapFactory.decodeResource(resources, resId, options);
            BitmapRequestHandler.calculateSampleSize(request.targetWidth, request.targetHeight, options, request);
        }
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    public boolean canHandleRequest(Request request)
    {
        // Short-circuit evaluation means request.uri is not read when resourceId is nonzero.
        return request.resourceId != 0 || "android.resource".equals(request.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy)
        throws FileNotFoundException
    {
        // The declared FileNotFoundException can only come from these RequestHandlerUtils lookups,
        // since decoding throws no checked exception.
        Resources resources = RequestHandlerUtils.getResources(context, request);
        // If decoding fails and returns null, no Result is made: a null bitmap with no source
        // fails the constructor's checks.
        return new Result(decodeResource(resources, RequestHandlerUtils.getResourceId(resources, request), request), Picasso.LoadedFrom.DISK);
    }

    private final Context context;
}
