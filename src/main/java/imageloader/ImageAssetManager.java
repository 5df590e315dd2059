/*
 * Holds image assets by id under a base folder, with an application context taken from a View
 * callback, and swaps bitmaps in under a lock that all instances share.
 */
package imageloader;

import com.airbnb.lottie.LottieImageAsset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
   public final String baseFolder;
   public final Map assets;
   public final Context context;
   public static final Object LOCK = new Object();

   public ImageAssetManager(Drawable.Callback callback, String folder, HashMap imageAssets) {
      // Ensures the folder ends with a slash so that file names can be appended: "img" becomes
      // "img/", while a null or empty folder is left as it is.
      if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
         folder = folder.concat("/");
      }

      this.baseFolder = folder;
      this.assets = imageAssets;
      if (!(callback instanceof View)) {
         this.context = null;
      } else {
         this.context = ((View) callback).getContext().getApplicationContext();
      }
   }

   public final void updateBitmap(String id, Bitmap bitmap) {
      synchronized (LOCK) {
         ((LottieImageAsset) this.assets.get(id)).setBitmap(bitmap);
      }

   }
}
