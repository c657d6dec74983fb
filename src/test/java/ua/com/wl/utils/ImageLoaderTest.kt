/*
 * Serves a generated PNG from a local HttpServer and loads its URL with ImageLoader.loadImage,
 * polling until onResourceReady yields a BitmapDrawable. It then checks the bitmap's size and
 * first pixel, the request count and the request's completion.
 */
package ua.com.wl.utils

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** A picture's URL loads through the app's Glide setup: the generated module's request manager, ImageLoader's request. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTest {

    /**
     * Glide is a process-wide singleton; tearing it down keeps its caches and request managers
     * from carrying into the next test.
     */
    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun pictureLoadsFromItsUrl() {
        // An opaque 4 by 3 picture with a pure red top-left pixel, so both size and colour can be
        // checked after decoding.
        val picture = BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0xFF0000) }
        val png = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        val hits = AtomicInteger()
        // Port 0 lets the OS pick a free loopback port; the URL below reads the chosen port back
        // from the server.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/media/offer.png") { exchange ->
            hits.incrementAndGet()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Glide.with returning AppRequestManager shows that the app's generated Glide module
            // is in use.
            assertTrue(Glide.with(app) is AppRequestManager)

            var shown: Drawable? = null
            val url = "http://127.0.0.1:${server.address.port}/media/offer.png"
            val request = ImageLoader.loadImage(ImageView(app), url, onResourceReady = { drawable, _ -> shown = drawable })
            val deadline = System.currentTimeMillis() + 20_000
            // Polls for up to 20 seconds, idling the main looper so Glide's main-thread callbacks
            // can deliver, and sleeping briefly between rounds.
            while (shown !is BitmapDrawable && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }

            // If the deadline passed with no drawable, this cast fails the test.
            val bitmap = (shown as BitmapDrawable).bitmap
            assertEquals(4 to 3, bitmap.width to bitmap.height)
            assertEquals(Color.RED, bitmap.getPixel(0, 0))
            // Exactly one request reached the server.
            assertEquals(1, hits.get())
            assertTrue(request!!.isComplete)
        } finally {
            server.stop(0)
        }
    }
}
