package muan.com.utils.Tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image loading with Glide.
 */
public class GlideUtils {

    /**
     * Replaces the view's picture with the image at url (a web address or a file path). No
     * cross-fade, which round image views do not draw well; nothing is loaded for an empty url.
     */
    public static void withReplace(String url, ImageView view, Context context) {
        // A null view or context also loads nothing.
        if (url == null || url.length() == 0 || view == null || context == null) {
            return;
        }
        // SOURCE keeps the downloaded data on disk, so the same url at other sizes is not fetched
        // again.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }
}
