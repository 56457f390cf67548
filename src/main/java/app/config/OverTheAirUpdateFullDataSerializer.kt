/*
 * Serializes OverTheAirUpdateFullData as a wrapper around one optional element, data at index 0.
 * The nested OverTheAirUpdateData is handled entirely by OverTheAirUpdateDataSerializer. A null
 * data is written only when the format requests defaults. On reading, the loop stops at
 * DECODE_DONE and rejects unknown indices. The decoded value and a presence bit mask then go to
 * the OverTheAirUpdateFullData constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [OverTheAirUpdateFullData].
 *
 * Serializes the [OverTheAirUpdateFullData.data] field only.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object OverTheAirUpdateFullDataSerializer : GeneratedSerializer<OverTheAirUpdateFullData> {

    /**
     * The element count passed here must match the number of addElement calls; every method below
     * assumes exactly one element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.web2native.core_resources.app_config.OverTheAirUpdateFullData",
        OverTheAirUpdateFullDataSerializer,
        1
    ).also {
        it.addElement("data", true)
    }

    /**
     * The single entry must line up with index 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            OverTheAirUpdateDataSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: OverTheAirUpdateFullData) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.data != null)
            // Nested fields such as title or enable are written by OverTheAirUpdateDataSerializer
            // inside this element, not by this object.
            output.encodeNullableSerializableElement(descriptor, 0, OverTheAirUpdateDataSerializer, value.data)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OverTheAirUpdateFullData {
        var seen: Int
        var bitMask = 0
        var dataValue: OverTheAirUpdateData? = null
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // Only a successful decode of the nested object sets bit 0 in the mask.
                    seen = bitMask or 1
                    dataValue = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        OverTheAirUpdateDataSerializer,
                        dataValue
                    )
                    bitMask = seen
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Input with no data key gives bitMask 0 here, and {"data":{}} gives 1.
        return OverTheAirUpdateFullData(bitMask, dataValue)
    }
}
