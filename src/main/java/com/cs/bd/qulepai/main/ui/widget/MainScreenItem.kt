/*
 * Renders the same entry as MainPageItem in the ui package: a home-feed native ad followed by a
 * 32dp spacer.
 */
package com.cs.bd.qulepai.main.ui.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cs.bd.flavors.configs.ConfigAd

@Composable
fun LazyItemScope.MainScreenItem() {
    // The ad slot id is looked up from ConfigAd on each composition rather than stored.
    NativeAdItem(adVirtualId = ConfigAd.adsCamera().feedHome.adVirtualId)
    Spacer(
        modifier = Modifier
            .height(32.dp)
            .padding(horizontal = 16.dp)
    )
}
