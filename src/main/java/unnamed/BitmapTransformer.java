/*
 * Transforms a bitmap and names the transformation with a key.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformer
{
	 Bitmap transform(Bitmap bitmap);

	 String getKey();
}
