/*
 * Waits for Compose to go idle, draws the activity's decor view into an ARGB bitmap saved as PNG,
 * then reads texts from the Compose semantics tree and the latest AlertDialog if it is still
 * showing.
 */
package com.smarttoolsdev.screenlightlamp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Not a test: starts the app as its launcher icon does (`mvn -B test -Dtest=StartApp`), draws the
 * first screen into target/screenshots/start.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun start() {
        rule.waitForIdle()
        // captureToImage() does not work under Robolectric: draw the window's views instead
        val view = rule.activity.window.decorView
        // createBitmap throws on a zero width or height, so this needs the decor view already laid
        // out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen drawn into $file")
        // Text holds a list per node, hence flatMap to print each piece on its own line.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println("on screen: ${it.text}") }
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
            println("dialog: ${shadowOf(it).title} - ${shadowOf(it).message}")
        }
    }
}
