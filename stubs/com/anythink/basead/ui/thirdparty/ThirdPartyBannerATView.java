// Stand-in for the AnyThink ad SDK's third-party banner view (com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView): a plain view container.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

public class ThirdPartyBannerATView extends FrameLayout {
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
