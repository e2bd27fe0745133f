// Stand-in for the MoPub ad SDK's banner view (an outside ad service). AdSdkUtils.scheduleMopubDilute
// only checks that this class is present; it loads and shows nothing.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public MoPubView(Context context) {
        super(context);
    }
}
