/*
 * Declares a suspending sink that receives a slice of a string, given by offset and length.
 */
package dev.evdanor

interface ContentWriter {
    suspend fun write(content: String, offset: Int, length: Int)
}
