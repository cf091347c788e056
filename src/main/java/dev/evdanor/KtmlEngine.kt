/*
 * Runs the registry page stored under a path against a context, and throws
 * IllegalArgumentException for an unknown path.
 */
package dev.evdanor

class KtmlEngine(private val ktmlRegistry: KtmlRegistry) {
    suspend fun writePage(context: Context, path: String) {
        val page = ktmlRegistry.pages[path] ?: throw IllegalArgumentException("No page at path: $path")
        context.page()
    }
}
