/*
 * Starts a Javalin server on a free port whose route renders the page named by the first path
 * segment. The tests then check over real HTTP how JavalinKtml.init chooses a registry and what
 * reaches the client.
 */
package dev.evdanor.javalin

import dev.evdanor.*
import io.javalin.Javalin
import kotlin.test.*
import org.junit.FixMethodOrder

/**
 * Name order runs test 1 first, because it expects a 500 before any init call in this run.
 */
@FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class JavalinKtmlTest {
    /**
     * Port 0 lets the OS pick a free port; JUnit builds one instance, and so one server, per test,
     * and stop closes it.
     */
    private val app = Javalin.create().get("/{page}/{name}") { it.ktml(it.pathParam("page"), mapOf("greeting" to "Hi")) }.start(0)

    @AfterTest fun stop() { app.stop() }

    private fun get(path: String) = java.net.URL("http://localhost:${app.port()}$path").openConnection() as java.net.HttpURLConnection

    @Test fun `1 init finds the registry in a package`() {
        assertEquals(500, get("/hello/x").responseCode)
        assertFailsWith<ClassNotFoundException> { JavalinKtml.init("a.package.without.templates") }
        JavalinKtml.init()
        assertEquals(200, get("/hello/x").responseCode)
    }

    @Test fun `2 init with a registry replaces the last one`() {
        for (text in listOf("one", "two")) {
            // Each pass installs a registry whose only page, p, writes that pass's text, so a
            // registry left over from before would answer "one" when "two" is expected.
            JavalinKtml.init(object : KtmlRegistry { override val pages = mapOf<String, suspend Context.() -> Unit>("p" to { write(text) }) })
            assertEquals(text, get("/p/x").inputStream.reader().readText())
        }
    }

    @Test fun `3 a page renders the model and params as utf-8`() {
        JavalinKtml.init()
        // Zo%C3%AB is the UTF-8 percent-encoding of "Zoë", so the expected body shows the decoded
        // path parameter and the from query value.
        val response = get("/hello/Zo%C3%AB?from=test")
        assertEquals("text/html;charset=utf-8", response.contentType)
        assertEquals("<h1>Hi, Zoë, from test</h1>", response.inputStream.reader().readText())
        assertEquals(500, get("/missing/x").responseCode)
    }
}
