package team.mke.utils.ktor.ext.xml

import io.ktor.http.Parameters
import io.ktor.server.plugins.MissingRequestParameterException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import nl.adaptivity.xmlutil.serialization.XML

// Comma-separated values of every occurrence of the parameter, each decoded as T and flattened into one list
@JvmName("getAllXml")
inline fun <reified T : Any> Parameters.getAll(name: String, xml: XML = team.mke.utils.xml.xml): List<T>? =
    getAll(name)?.map {
        // Each piece is trimmed before decoding, so "a, b" gives two values; an empty piece, as
        // from "a,,b", is still handed to the decoder.
        it.split(",").map { t -> xml.decodeFromString<T>(t.trim()) }
    }?.flatten()

// The raw value is decoded as it is; an empty value yields null
inline fun <T : Any, S : KSerializer<T>> Parameters.get(
    param: String,
    serializer: S,
    xml: XML = team.mke.utils.xml.xml
): T? {
    return get(param)?.let { if (it.isEmpty()) null else xml.decodeFromString(serializer, it) }
}

inline fun <T : Any, S : KSerializer<T>> Parameters.getOrFail(parameter: String, serializer: S): T {
    // Both an absent parameter and an empty value throw MissingRequestParameterException, because
    // get returns null for either.
    return get(parameter, serializer, team.mke.utils.xml.xml) ?: throw MissingRequestParameterException(parameter)
}
