/*
 * Converts FloatingButtonFullData to and from a structure whose only element, "data", is an
 * optional list of FloatingButtonData. Index 0 in the descriptor is shared by serialize,
 * deserialize and childSerializers, so all three must change together. A null list is skipped on
 * encoding unless the format requests defaults. Decoding reads indices until DECODE_DONE and
 * throws UnknownFieldException on an unknown one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = FloatingButtonFullData::class)
object FloatingButtonFullDataSerializer : GeneratedSerializer<FloatingButtonFullData> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.FloatingButtonFullData") {
        element(
            "data",
            ListSerializer(FloatingButtonData.serializer()).nullable.descriptor,
            isOptional = true
        )
    }

    /**
     * Holds the element serializers in descriptor order. The list is wrapped as nullable because
     * the field defaults to null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(FloatingButtonData.serializer()).nullable
    )

    override fun serialize(encoder: Encoder, value: FloatingButtonFullData) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
                // encodeNullableSerializableElement writes a null itself, so the plain list
                // serializer is enough here. An empty list is not null, so it is written as an
                // empty list rather than skipped.
                encodeNullableSerializableElement(
                    descriptor, 0, ListSerializer(FloatingButtonData.serializer()), value.data
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): FloatingButtonFullData {
        return decoder.decodeStructure(descriptor) {
            var data: List<FloatingButtonData>? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // An explicit null in the input for "data" gives a null list here.
                    0 -> data = decodeNullableSerializableElement(
                        descriptor, 0, ListSerializer(FloatingButtonData.serializer()), data
                    )

                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            // A missing "data" key leaves the list null, not empty.
            FloatingButtonFullData(data)
        }
    }
}
