/*
 * Maps page names to suspending render functions, and loads a registry object from a package by
 * reflection.
 */
package dev.evdanor

interface KtmlRegistry {
    val pages: Map<String, suspend Context.() -> Unit>
}

/**
 * Expects a class named KtmlRegistry in that package with a static INSTANCE field, as a Kotlin
 * object has; if the class is absent, Class.forName throws ClassNotFoundException.
 */
fun findKtmlRegistry(templatePackage: String): KtmlRegistry =
    Class.forName("$templatePackage.KtmlRegistry").getField("INSTANCE").get(null) as KtmlRegistry
