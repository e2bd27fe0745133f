/*
 * Compose pieces of the home screen. MainScreen passes its flag and click callbacks unchanged to
 * MainPageFunction. The other pieces draw a top bar with the title and a settings button, a
 * clickable function card whose content lines up on the left or right, and a grey box that holds
 * an ad id. Taps go straight to whatever callbacks the caller supplied.
 */
package com.cs.bd.qulepai.main.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.qulepai.R
import com.cs.bd.qulepai.main.ui.ItemPosition
import com.cs.bd.qulepai.main.ui.MainPageFunction

/** The home list that MainPageFunction lays out. */
@Composable
fun MainScreen(
    isOrganic: Boolean,
    onSettingClick: () -> Unit,
    onAgingClick: () -> Unit,
    onAnimalClick: () -> Unit,
) = MainPageFunction(isOrganic, onSettingClick, onAgingClick, onAnimalClick)

/**
 * A full-width row 56 dp tall; SpaceBetween puts the app name at the start and the settings button
 * at the end.
 */
@Composable
fun MainTopBar(onSettingClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.app_name), fontSize = 20.sp)
        TextButton(onClick = onSettingClick) { Text(stringResource(R.string.main_setting)) }
    }
}

/** A card with its banner image and title; the title sits on the side that itemPosition names. */
@Composable
fun MainFunctionCardItem(titleRes: Int, imageRes: Int, itemPosition: ItemPosition, onClick: () -> Unit) {
    // Padding comes before clickable, so the 16 dp margin around the card does not react to taps;
    // the inner card area does.
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onClick)) {
        Column(
            horizontalAlignment = when (itemPosition) {
                // As an expression, this when must cover every ItemPosition, so any new value
                // needs a branch here.
                ItemPosition.LEFT -> Alignment.Start
                ItemPosition.RIGHT -> Alignment.End
            }
        ) {
            // The image is cropped to fill a band 120 dp tall across the card, and it has no
            // content description.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(120.dp),
                contentScale = ContentScale.Crop,
            )
            // The title follows the same alignment as the image, set by the Column above.
            Text(stringResource(titleRes), modifier = Modifier.padding(12.dp), fontSize = 18.sp)
        }
    }
}

/** Ads are an outside service: this is a plain placeholder slot for the ad id. */
@Composable
fun NativeAdItem(adVirtualId: Int) {
    // A fixed band 80 dp tall with side padding only, so it meets its neighbours with no vertical
    // gap.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(80.dp).background(Color(0xFFE0E0E0)),
        contentAlignment = Alignment.Center,
    ) {
        // The ad id is filled into the main_ad_slot string as its format argument.
        Text(stringResource(R.string.main_ad_slot, adVirtualId), color = Color(0xFF424242))
    }
}
