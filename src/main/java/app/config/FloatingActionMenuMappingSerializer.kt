/*
 * Converts FloatingActionMenuMapping to and from any kotlinx format; the class names this object
 * in its Serializable annotation. The descriptor lists link at index 0 and type at index 1, both
 * optional nullable strings, and serialize, deserialize and childSerializers rely on that order.
 * Output holds only the non-null fields unless the format asks for defaults. Input may carry the
 * keys in any order or leave them out.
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
object FloatingActionMenuMappingSerializer : GeneratedSerializer<FloatingActionMenuMapping> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.FloatingActionMenuMapping") {
        element("link", String.serializer().nullable.descriptor, isOptional = true)
        element("type", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FloatingActionMenuMapping) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // Example: with link set, type null and defaults off, only link is written; decoding that
        // input leaves type at its initial null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.link != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.link)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FloatingActionMenuMapping {
        var link: String? = null
        var type: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // The decoder yields element indices in input order until DECODE_DONE; an index other than
        // 0 or 1 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> link = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), link)
                1 -> type = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the object that beginStructure opened, and it must run before the
        // instance is returned.
        compositeDecoder.endStructure(descriptor)
        return FloatingActionMenuMapping(link, type)
    }

    /**
     * Nullable serializers listed in descriptor order; entry i here must describe element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
