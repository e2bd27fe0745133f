/*
 * Checks that three helpers behave as the standard, accelerate and decelerate curves of
 * ConstraintLayout's Transition at five points from 0 to 1. It also checks that two of them,
 * called as functions, return negative input unchanged or follow the extended sRGB OETF.
 */
package glue.ui

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.constraintlayout.core.state.Transition
import app.ui.ad.AdViewHelper
import app.ui.draw.LayoutHelper
import app.ui.measure.ComposeHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class CurvesTest {
    @Test fun interpolatorsFollowTransitionCurves() {
        // Transition's ids: 0 standard, 1 accelerate, 2 decelerate
        for ((f, id) in listOf(AdViewHelper() to 0, ComposeHelper() to 1, LayoutHelper() to 2)) {
            val curve = Transition.getInterpolator(id, null)
            for (x in listOf(0f, .3f, .5f, .9f, 1f)) assertEquals(curve.getInterpolation(x), f.getInterpolation(x), 1e-6f)
        }
    }

    @Test fun transferFunctions() {
        assertEquals(-2.5, AdViewHelper().invoke(-2.5), 0.0)
        val oetf = ColorSpaces.ExtendedSrgb.oetf
        // Inputs below 0 and above 1 lie inside the extended range this curve accepts.
        for (x in listOf(-0.5, 0.02, 0.5, 2.0)) assertEquals(oetf(x), ComposeHelper().invoke(x), 1e-9)
    }
}
