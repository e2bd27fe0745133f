/*
 * Builds the home screen in Compose. MainPage reads the organic flag from BuySdkHelper and hands
 * it, with the click callbacks, to MainPageContent, which draws MainScreen on the main background
 * colour. MainPageFunction is a separate scrolling layout: a pinned top bar, function cards, and a
 * trailing MainScreenItem, with one card shown only for organic users.
 */
package com.cs.bd.qulepai.main.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.flavors.R
import com.cs.bd.qulepai.R.string
import com.cs.bd.qulepai.main.ui.widget.MainFunctionCardItem
import com.cs.bd.qulepai.main.ui.widget.MainScreen
import com.cs.bd.qulepai.main.ui.widget.MainScreenItem
import com.cs.bd.qulepai.main.ui.widget.MainTopBar

/**
 * @Description: 首页入口
 */
@Composable
fun MainPage(
    onSettingClick: () -> Unit,
    onAgingClick: () -> Unit,
    onAnimalClick: () -> Unit,
    onGenderClick: () -> Unit
) {
    // The flag is read here and passed down as a plain parameter, so MainPageContent and the
    // preview can receive a fixed value instead of calling BuySdkHelper.
    val isOrganic = BuySdkHelper.isOrganic
    MainPageContent(
        isOrganic = isOrganic,
        onSettingClick = onSettingClick,
        onAgingClick = onAgingClick,
        onAnimalClick = onAnimalClick,
        onGenderClick = onGenderClick
    )
}

@Composable
private fun MainPageContent(
    isOrganic: Boolean,
    onSettingClick: () -> Unit = {},
    onAgingClick: () -> Unit = {},
    onAnimalClick: () -> Unit = {},
    onGenderClick: () -> Unit = {}
) {
    Surface(color = colorResource(R.color.main_background_color)) {
        MainScreen(
            isOrganic,
            onSettingClick = onSettingClick,
            onAgingClick = onAgingClick,
            onAnimalClick = onAnimalClick,
        )
    }
}

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MainPageFunction(
    isOrganic: Boolean,
    onSettingClick: () -> Unit = {},
    onAgingClick: () -> Unit = {},
    onAnimalClick: () -> Unit = {},
    onGenderClick: () -> Unit = {}
) {
    // A spacing of 0.dp puts the items directly against one another, so any gap must come from the
    // cards themselves.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // The sticky header keeps the top bar and its settings action pinned at the top while the
        // cards scroll beneath it.
        stickyHeader {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                MainTopBar(onSettingClick = onSettingClick)
            }
        }
        // The cards alternate positions, RIGHT then LEFT, and then RIGHT again for the
        // organic-only card.
        item {
            MainFunctionCardItem(
                titleRes = string.function_title_default,
                imageRes = R.mipmap.banner_home_aged,
                itemPosition = ItemPosition.RIGHT,
                onClick = onAgingClick
            )
        }
        item {
            MainFunctionCardItem(
                titleRes = string.function_title_default,
                imageRes = R.mipmap.banner_home_animal,
                itemPosition = ItemPosition.LEFT,
                onClick = onAnimalClick
            )
        }

        // With isOrganic false the column holds the header plus three items; with true it holds
        // four, and this extra card is the third.
        if (isOrganic) {
            item {
                MainFunctionCardItem(
                    titleRes = string.function_title_default,
                    imageRes = R.mipmap.banner_home_aged,
                    itemPosition = ItemPosition.RIGHT,
                    onClick = {}
                )
            }
        }
        item { MainScreenItem() }
    }
}

/**
 * The preview uses isOrganic = true and the default no-op callbacks.
 */
@Preview
@Composable
private fun MainPagePreview() = MainPageContent(isOrganic = true)
