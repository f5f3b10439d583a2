package com.fenlator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The start command (README): starts the program on its host the way a phone would, with the server
 * stand-in running (AppStart), and prints what each screen it reaches shows, saving a screenshot of each
 * under target/screens/. Not one of the tests (its name keeps it out of `mvn -B test`); run it with
 * `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    private val screens = File("target/screens")

    @Test
    fun start() {
        screens.deleteRecursively()
        screens.mkdirs()
        AppStart.withServer { server ->
            println("[start] server stand-in on http://127.0.0.1:${server.boundPort}/; " +
                "fenlator.configUrl=${System.getProperty("fenlator.configUrl")}")
            var n = 0
            val reached = AppStart.run { show(++n, it) }
            println("[start] screens reached: ${reached.joinToString(" -> ") { it.javaClass.simpleName }}")
        }
    }

    /** Prints the texts that [activity] shows and saves its screenshot. */
    private fun show(n: Int, activity: Activity) {
        val decor = activity.window.decorView
        val file = File(screens, "$n-${activity.javaClass.simpleName}.png")
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screen $n: ${activity.javaClass.name} (${decor.width}x${decor.height}, ${file.path})")
        AppStart.visibleTexts(decor).forEach { println("    $it") }
    }
}
