/*
 * Renders templates into Javalin responses: init builds one shared engine from a registry, and
 * write streams a page built from the model and request parameters.
 */
package dev.evdanor.javalin

import dev.evdanor.KtmlEngine
import dev.evdanor.KtmlRegistry
import dev.evdanor.findKtmlRegistry
import io.javalin.http.Context
import kotlinx.coroutines.runBlocking

object JavalinKtml {
    private var engine: KtmlEngine? = null

    fun init(templatePackage: String = "dev.evdanor.templates") {
        init(findKtmlRegistry(templatePackage))
    }

    fun init(ktmlRegistry: KtmlRegistry) {
        engine = KtmlEngine(ktmlRegistry)
    }

    internal fun write(ctx: Context, path: String, model: Map<String, Any> = emptyMap()) {
        // Fails if neither init overload has run yet.
        val engine = engine ?: throw IllegalArgumentException("You must initialize KtmlEngine by calling JavalinKtml.init() first!")
        ctx.contentType("text/html; charset=utf-8")
        val writer = OutputStreamWriter(ctx.outputStream())
        val ktmlContext = dev.evdanor.Context(writer, model, ctx.queryParamMap(), ctx.pathParamMap())
        // Blocks the request thread until the page is written and flushed to the response stream.
        runBlocking {
            engine.writePage(ktmlContext, path)
            writer.flush()
        }
    }
}
