/*
 * Adapts a response stream to the template writer interface, buffering UTF-8 text so nothing
 * reaches the stream until flush is called.
 */
package dev.evdanor.javalin

import dev.evdanor.ContentWriter
import java.io.BufferedWriter
import java.io.OutputStream

internal class OutputStreamWriter(out: OutputStream): ContentWriter {
    private val writer: BufferedWriter = out.writer(Charsets.UTF_8).buffered()

    override suspend fun write(content: String, offset: Int, length: Int) {
        writer.write(content, offset, length)
    }

    fun flush() {
        writer.flush()
    }
}
