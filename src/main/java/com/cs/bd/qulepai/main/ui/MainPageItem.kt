/*
 * Renders one home-feed list entry: a native ad whose slot id comes from the camera ad config,
 * then a 32dp gap below it.
 */
package com.cs.bd.qulepai.main.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.qulepai.main.ui.widget.NativeAdItem

/**
 * As a LazyItemScope extension, this can only be called from inside a lazy list item's content.
 */
@Composable
fun LazyItemScope.MainPageItem() {
    NativeAdItem(adVirtualId = ConfigAd.adsCamera().feedHome.adVirtualId)
    Spacer(
        modifier = Modifier
            .height(32.dp)
            .padding(horizontal = 16.dp)
    )
}
