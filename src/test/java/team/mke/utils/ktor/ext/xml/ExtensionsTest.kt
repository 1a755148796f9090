/*
 * Checks Ktor parameter extensions that decode XML-encoded values, covering values spread over
 * several entries, empty values and absent names.
 */
package team.mke.utils.ktor.ext.xml

import io.ktor.http.parametersOf
import io.ktor.server.plugins.MissingRequestParameterException
import kotlinx.serialization.builtins.serializer
import kotlin.test.*

class ExtensionsTest {
    private val params = parametersOf(
        "n" to listOf("<n>1</n>, <n>2</n>", "<n>3</n>"),
        "s" to listOf("<s>a</s>"),
        "e" to listOf("")
    )

    @Test
    fun getAll() {
        assertEquals(listOf(1, 2, 3), params.getAll<Int>("n"))
        assertNull(params.getAll<Int>("x"))
    }

    @Test
    fun get() {
        assertEquals("a", params.get("s", String.serializer()))
        // An empty value is expected to decode to null rather than an empty string.
        assertNull(params.get("e", String.serializer()))
    }

    @Test
    fun getOrFail() {
        assertEquals("a", params.getOrFail("s", String.serializer()))
        assertFailsWith<MissingRequestParameterException> { params.getOrFail("x", String.serializer()) }
    }
}
