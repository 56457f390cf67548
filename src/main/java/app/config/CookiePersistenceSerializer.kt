/*
 * Writes and reads CookiePersistence by hand through the kotlinx encoder and decoder interfaces.
 * The descriptor declares two optional elements, days at index 0 and domains at index 1.
 * serialize, deserialize and childSerializers all address the elements by those indices, so all
 * four must keep one order. serialize skips a null element unless the format asks for defaults.
 * deserialize takes keys in any order until the decoder is done, then builds the object from
 * whatever was read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CookiePersistenceSerializer : GeneratedSerializer<CookiePersistence> {
    /**
     * The serial name is this fixed string and is not derived from the package, so moving the
     * class does not change it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.CookiePersistence") {
        element("days", String.serializer().nullable.descriptor, isOptional = true)
        // domains takes its list serializer from CookiePersistence.childSerializers at index 1,
        // the same entry the methods below use.
        element("domains", CookiePersistence.childSerializers[1].value.nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CookiePersistence) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // A null field is left out unless shouldEncodeElementDefault is true, as in Json with
        // encodeDefaults; in that case an explicit null is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.days != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.days)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.domains != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, CookiePersistence.childSerializers[1].value, value.domains)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CookiePersistence {
        var days: String? = null
        var domains: List<CookieDomain>? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> days = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), days)
                1 -> domains = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, CookiePersistence.childSerializers[1].value, domains)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return CookiePersistence(days, domains)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            CookiePersistence.childSerializers[1].value.nullable
        )
    }
}
