package muan.com.utils.Widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical layout manager of the city and car type lists. No caller switches scrolling off,
 * so the lists scroll as with a plain LinearLayoutManager.
 */
public class NoScrollLinearlayoutManager extends LinearLayoutManager {

    /**
     * Vertical by default; CityListView casts its layout manager to this class.
     */
    public NoScrollLinearlayoutManager(Context context) {
        super(context);
    }
}
