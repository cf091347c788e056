/*
 * Carries the model and request parameters a page reads, and sends each whole string it writes to
 * the private writer.
 */
package dev.evdanor

class Context(
    private val writer: ContentWriter,
    val model: Map<String, Any>,
    val queryParams: Map<String, List<String>>,
    val pathParams: Map<String, String>,
) {
    suspend fun write(content: String) = writer.write(content, 0, content.length)
}
