package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

class ResourceRequestHandler extends BitmapRequestHandler
{

    ResourceRequestHandler(Context context)
    {
        this.context = context;
    }

    /**
     * Decodes twice when bounds are requested. The first pass only fills outWidth and outHeight.
     * calculateSampleSize then clears inJustDecodeBounds so the second pass returns a bitmap.
     */
    private static Bitmap decodeResource(Resources resources, int resId, atg request)
    {
        android.graphics.BitmapFactory.Options options = BitmapRequestHandler.createOptions(request);
        if (BitmapRequestHandler.isJustDecodeBounds(options))
        {
            BitmapFactory.decodeResource(resources, resId, options);
            BitmapRequestHandler.calculateSampleSize(request.h, request.i, options, request);
        }
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    public boolean canHandleRequest(atg request)
    {
        // Short-circuit evaluation means request.d is not read when e_3 is nonzero.
        return request.e_3 != 0 || "android.resource".equals(request.d.getScheme());
    }

    @Override
    public Result load(atg request, int networkPolicy)
        throws FileNotFoundException
    {
        Resources resources = atn.a(context, request);
        return new Result(decodeResource(resources, atn.a(resources, request), request), atd.d.DISK);
    }

    private final Context context;
}
