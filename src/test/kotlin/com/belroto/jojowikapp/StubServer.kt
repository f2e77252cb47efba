package com.belroto.jojowikapp

import java.io.File
import java.net.Socket

/**
 * Starts and stops the stand-in server of stubs/ on the port that the build reserved, which the
 * app's BASE_URL names (jojowikapp.base_url).
 */
object StubServer {
    private val port = System.getProperty("stub.port", "8080").toInt()
    private var process: Process? = null

    fun start() {
        // If the server is already running, a second start in the same run does nothing.
        if (process != null) return
        val script = File(System.getProperty("stub.dir", "stubs"), "server.py").path
        process = ProcessBuilder("python3", script, "--port", "$port").redirectErrorStream(true).start()
        // Polls up to 100 times, 100 ms apart, about 10 s, until the port accepts a connection.
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return
            Thread.sleep(100)
        }
        error("the stub server did not start on port $port")
    }

    fun stop() {
        // waitFor lets the old process exit before any later start runs.
        process?.run { destroy(); waitFor() }
        process = null
    }
}
