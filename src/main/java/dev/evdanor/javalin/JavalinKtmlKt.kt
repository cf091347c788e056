/*
 * Adds a chainable ktml call on Javalin contexts that renders a template page and returns the same
 * context.
 */
@file:JvmName("JavalinKtmlKt")

package dev.evdanor.javalin

import io.javalin.http.Context

fun Context.ktml(path: String, model: Map<String, Any> = emptyMap()): Context {
    JavalinKtml.write(this, path, model)
    return this
}
