/*
 * Shows MainPage as this activity's Compose content and sends three of its buttons to TheRouter
 * paths, each navigated from this activity. The gender button does nothing.
 */
package com.cs.bd.qulepai.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cs.bd.qulepai.main.ui.MainPage
import com.therouter.TheRouter

/** The home screen, route `feature/home`. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Routes are built inside the click lambdas, so nothing is navigated until a tap.
            MainPage(
                onSettingClick = { TheRouter.build("feature/setting").navigation(this) },
                onAgingClick = { TheRouter.build("feature/oldFace/analyze").navigation(this) },
                onAnimalClick = { TheRouter.build("feature/beAnimal").navigation(this) },
                onGenderClick = {}
            )
        }
    }
}
