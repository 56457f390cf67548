/*
 * Reads and writes MultiPurposeModalMapping as two optional elements: mapping, a nullable list of
 * strings at index 0, and regex, a nullable string at index 1. Each method uses the same index
 * order. The descriptor names the elements, childSerializers lists their serializers, serialize
 * writes each non-null field on its own, and deserialize fills both slots in whatever order the
 * keys arrive. After decoding, a bit mask records which keys were present. The mask is passed to
 * the MultiPurposeModalMapping constructor ahead of the two values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [MultiPurposeModalMapping].
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object MultiPurposeModalMappingSerializer : GeneratedSerializer<MultiPurposeModalMapping> {

    /**
     * The count 2 must match the two addElement calls. Their order fixes mapping at 0 and regex at
     * 1 for encoding and decoding alike.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.web2native.core_resources.app_config.MultiPurposeModalMapping",
        MultiPurposeModalMappingSerializer,
        2
    ).also {
        it.addElement("mapping", true)
        it.addElement("regex", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i here describes element i of the descriptor, so the order must follow the
        // addElement calls.
        return arrayOf(
            MultiPurposeModalMapping.childSerializers[0].value.nullable,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: MultiPurposeModalMapping) {
        val output = encoder.beginStructure(descriptor)
        // Each field is checked on its own, so a mapping with only regex set encodes just the
        // regex key, unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.mapping != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                MultiPurposeModalMapping.childSerializers[0].value,
                value.mapping
            )
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.regex != null)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.regex)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MultiPurposeModalMapping {
        var seen: Int
        var bitMask = 0
        var mappingValue: List<String>? = null
        var regexValue: String? = null
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // Bit value 1 marks mapping; 2 is reserved for regex.
                    seen = bitMask or 1
                    mappingValue = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        MultiPurposeModalMapping.childSerializers[0].value,
                        mappingValue
                    )
                    bitMask = seen
                }

                // Keys may come in any order. Reaching this branch before or after element 0 leads
                // to the same result.
                1 -> {
                    regexValue = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        regexValue
                    )
                    // Unlike element 0, this sets the bit directly, without the seen temporary,
                    // and the end result is the same. For {"regex":"x"}, bitMask ends at 2 and
                    // mappingValue at null; adding "mapping":[] makes it 3.
                    bitMask = bitMask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Arguments are passed as bitMask, then mappingValue (mapping), then regexValue (regex).
        return MultiPurposeModalMapping(bitMask, mappingValue, regexValue)
    }
}
