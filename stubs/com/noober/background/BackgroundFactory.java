// Stand-in for noober's BackgroundFactory (com.noober.background; not served by any registry): a
// small replacement meant to apply what the app's layouts use of its XML attributes. No layout uses
// the background attributes (nor any BL* view), so setViewBackground applies nothing and returns
// without changing the view.
package com.noober.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class BackgroundFactory {

    private BackgroundFactory() {
    }

    /** Called by the BL* views in com.noober.background.view from their constructors. */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        // No layout uses the background attributes: nothing to apply.
    }
}
