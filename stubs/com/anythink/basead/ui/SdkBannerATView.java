// Stand-in for the AnyThink ad SDK's SDK banner view (com.anythink.basead.ui.SdkBannerATView): a plain view container.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkBannerATView extends FrameLayout {
    public SdkBannerATView(Context context) {
        super(context);
    }
}
