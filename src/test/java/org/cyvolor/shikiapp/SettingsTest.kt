/*
 * Robolectric Compose tests of the settings screen. Each test opens settings, changes a value
 * through the UI and checks Preferences. It then recreates the activity and checks that the choice
 * is still shown and takes effect. The effect is read either from a rendered bottom-bar pixel or
 * from a freshly built Coil image loader.
 */
package org.cyvolor.shikiapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.cyvolor.shikiapp.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openSettings() {
        rule.onNodeWithText("Настройки").performClick()
        // onAllNodesWithText gives an empty list while the row is absent, where onNodeWithText
        // would fail at once. If the row is still missing after 10 seconds, waitUntil throws and
        // the test fails.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Тема приложения").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun pick(list: String, value: String) {
        rule.onNodeWithText(list).performClick()
        rule.onNodeWithText(value).performClick()
        rule.waitForIdle()
    }

    private fun recreate() {
        rule.activityRule.scenario.recreate()
        // Settings are reopened and its first row awaited, so every lookup after recreate runs
        // against the settings screen.
        openSettings()
    }

    /** A pixel of the bottom bar, drawn in the theme's colours. */
    private fun barPixel(): Int {
        rule.waitForIdle()
        val root = rule.activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap.getPixel(2, root.height - 2)
    }

    /**
     * Mean of the red, green and blue channels, each 0 to 255. A pixel of (30, 30, 45) gives 35,
     * under the dark-theme bound of 100 used below.
     */
    private fun barBrightness() = barPixel().let { (Color.red(it) + Color.green(it) + Color.blue(it)) / 3 }

    @Test
    fun themeChoiceIsStoredAndAppliedOnRecreation() {
        openSettings()
        pick("Тема приложения", "Тёмная")
        assertEquals("Тёмная", Preferences.appTheme)
        recreate()
        rule.onNodeWithText("Тёмная").assertExists()
        // The dark bound of 100 and the light bound of 150 leave a gap, so a mid-grey bar fails
        // both checks.
        assertTrue(barBrightness() < 100)
        pick("Тема приложения", "Светлая")
        recreate()
        assertTrue(barBrightness() > 150)
    }

    @Test
    fun dynamicColoursSwitchIsStoredAndRecolours() {
        openSettings()
        val plain = barPixel()
        rule.onNodeWithText("Системные цвета").performClick()
        rule.waitForIdle()
        assertTrue(Preferences.dynamicColors)
        recreate()
        rule.onNode(isToggleable()).assertIsOn()
        // Whole ARGB values are compared, so a change in any one channel is enough to pass.
        assertNotEquals(plain, barPixel())
    }

    @Test
    fun dynamicColoursSwitchIsDisabledWhereUnavailable() {
        val sdk = Build.VERSION.SDK_INT
        // Robolectric lets the static SDK_INT be overwritten. R is API 30, below API 31, where
        // Android introduced dynamic colour. The finally block puts the real value back so later
        // tests in the same JVM are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            openSettings()
            rule.onNode(isToggleable()).assertIsNotEnabled()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun cacheSizeIsStoredAndSizesCoilsDiskCache() {
        openSettings()
        pick("Размер кэша", "500 МБ")
        assertEquals(500, Preferences.cache)
        recreate()
        rule.onNodeWithText("500 МБ").assertExists()
        val app = rule.activity.application as ShikiApp
        // 500 MB in bytes is 500 × 1024 × 1024 = 524,288,000.
        assertEquals(500L * 1024 * 1024, app.newImageLoader().diskCache!!.maxSize)
    }
}
