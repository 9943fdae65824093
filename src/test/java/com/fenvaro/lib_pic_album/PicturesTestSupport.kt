/*
 * Shared helpers for the picture tests: polling the main looper, running Room work off the main
 * thread, resetting the database singleton, and a local HTTP server that serves a generated PNG.
 * startPictureServer points ListItem.BASE_URL_PROPERTY at itself so remote items load from it.
 * stopPictureServer must follow it to stop the server and clear that property.
 */
package com.fenvaro.lib_pic_album

import android.os.Looper
import com.fenvaro.wallpaper.db.AppDataBase
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import unnamed.ListItem
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** Runs the main looper until cond holds (Room and Glide answer from their own threads). */
fun waitFor(cond: () -> Boolean) {
    // The deadline is ten seconds; after it, check throws IllegalStateException with the message
    // timed out.
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each pass runs the main-thread work posted so far, then sleeps 10 ms so the other
        // threads can progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Room refuses the main thread, which is the test's. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Forgets the database singleton, whose file lived in the finished test's sandbox. */
fun resetDatabase() {
    // The private static field instance is read by reflection, closed if set, then set to null so
    // a later test does not reuse the closed instance.
    val field = AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppDataBase?)?.close()
    field.set(null, null)
}

/** Serves a small PNG for every address on 127.0.0.1 and points the remote base address at it. */
fun startPictureServer(): HttpServer {
    val png = solidPng()
    // Port 0 lets the system pick a free port, which is read back to build the base address;
    // backlog 0 uses the default.
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    // The root context answers every path that no longer context claims, so tests can add specific
    // paths on top.
    server.createContext("/") { exchange ->
        exchange.sendResponseHeaders(200, png.size.toLong())
        exchange.responseBody.use { it.write(png) }
    }
    server.start()
    System.setProperty(ListItem.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    return server
}

fun stopPictureServer(server: HttpServer) {
    server.stop(0)
    System.clearProperty(ListItem.BASE_URL_PROPERTY)
}

private fun solidPng(): ByteArray {
    fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val body = type.toByteArray() + data
        // Each chunk is written as the data length, then type and data, then a CRC32 over type and
        // data, as the PNG format requires.
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
        out.write(body)
        out.write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(body) }.value.toInt()).array())
    }
    val raw = ByteArrayOutputStream()
    // Eight rows, each a leading 0 and eight three-byte groups, make 25 bytes per row and 200
    // bytes in all, compressed in the zlib format that IDAT expects.
    DeflaterOutputStream(raw).use { d -> repeat(8) { d.write(0); repeat(8) { d.write(byteArrayOf(0x20, 0x60, 0x70)) } } }
    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    // The header gives a width of 8 and a height of 8, matching the rows above.
    chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(8).putInt(8).put(byteArrayOf(8, 2, 0, 0, 0)).array())
    chunk(out, "IDAT", raw.toByteArray())
    chunk(out, "IEND", ByteArray(0))
    return out.toByteArray()
}
