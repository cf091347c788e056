/*
 * Defines a template registry with a single hello page, and a main that serves it through Javalin
 * on port 7070.
 */
package dev.evdanor.templates

import dev.evdanor.Context
import dev.evdanor.javalin.*
import io.javalin.Javalin

/**
 * The object is named KtmlRegistry, which gives it the INSTANCE field that findKtmlRegistry reads.
 */
object KtmlRegistry : dev.evdanor.KtmlRegistry {
    override val pages = mapOf<String, suspend Context.() -> Unit>("hello" to {
        // A missing from parameter becomes null, and string interpolation prints it as "null".
        write("<h1>${model["greeting"]}, ${pathParams["name"]}, from ${queryParams["from"]?.first()}</h1>")
    })
}

fun main() {
    JavalinKtml.init()
    Javalin.create().get("/hello/{name}") { it.ktml("hello", mapOf("greeting" to "Hello")) }.start(7070)
}
