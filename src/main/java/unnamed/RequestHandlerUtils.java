/*
 * Finds the Resources and resource id behind a Picasso request. A nonzero resourceId, or a request
 * with no URI, means the app's own resources and that id. Otherwise the URI's authority names the
 * package. One path segment must be a numeric id. Two segments are a type and a name, looked up
 * with getIdentifier. Any other segment count, or a lookup that gives 0, ends in
 * FileNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.squareup.picasso.Request;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Helpers for the bitmap request handlers: null checks, and the Resources and resource id that a
 * request names, by id or by an android.resource://package/id or ://package/type/name URI.
 */
final class RequestHandlerUtils {
    private RequestHandlerUtils() {
    }

    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    static Resources getResources(Context context, Request request) throws FileNotFoundException {
        if (request.resourceId != 0 || request.uri == null) {
            return context.getResources();
        }
        String packageName = request.uri.getAuthority();
        if (packageName == null) {
            throw new FileNotFoundException("No package provided: " + request.uri);
        }
        try {
            return context.getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("Unable to obtain resources for package: " + request.uri);
        }
    }

    static int getResourceId(Resources resources, Request request) throws FileNotFoundException {
        if (request.resourceId != 0 || request.uri == null) {
            return request.resourceId;
        }
        Uri uri = request.uri;
        List<String> segments = uri.getPathSegments();
        int id = 0;
        // For some.pkg/drawable/icon the segments are [drawable, icon], so the lookup is
        // getIdentifier("icon", "drawable", "some.pkg"). It searches the Resources passed in, so
        // pass those from getResources for the same request.
        if (segments.size() == 1) {
            try {
                id = Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + uri);
            }
        } else if (segments.size() == 2) {
            id = resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        }
        // Covers three cases: a name that is not found, a zero numeric id, and a path of zero or
        // three or more segments.
        if (id == 0) {
            throw new FileNotFoundException("No resource found for: " + uri);
        }
        return id;
    }
}
