/*
 * Converts RichBottomBarFullData to and from a structure with two optional elements, "enable" at
 * index 0 and "data" at index 1. Encoding compares each field with its default (false for enable,
 * null for data) and writes it only when it differs or when the format asks for defaults. Decoding
 * starts from those same defaults and overwrites each one whose index appears. It stops at
 * DECODE_DONE, throws UnknownFieldException for any other index, and then builds the result from
 * the two variables.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = RichBottomBarFullData::class)
object RichBottomBarFullDataSerializer : GeneratedSerializer<RichBottomBarFullData> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.RichBottomBarFullData") {
        element("enable", Boolean.serializer().descriptor, isOptional = true)
        element(
            "data", ListSerializer(RichBottomBarData.serializer()).descriptor, isOptional = true
        )
    }

    /**
     * Lists the serializers in the same order as the descriptor's elements, and both are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        ListSerializer(RichBottomBarData.serializer()).nullable
    )

    override fun serialize(encoder: Encoder, value: RichBottomBarFullData) {
        encoder.encodeStructure(descriptor) {

            // The test is against false, not null. enable = true and enable = null are both
            // written, while enable = false is dropped and reads back as false.
            if (shouldEncodeElementDefault(descriptor, 0) || value.enable != false) {
                encodeNullableSerializableElement(
                    descriptor, 0, Boolean.serializer(), value.enable
                )
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.data != null) {
                encodeNullableSerializableElement(
                    descriptor, 1, ListSerializer(RichBottomBarData.serializer()), value.data
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): RichBottomBarFullData {
        return decoder.decodeStructure(descriptor) {
            // An absent "enable" field keeps its default of false
            var enable: Boolean? = false
            var data: List<RichBottomBarData>? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> enable = decodeNullableSerializableElement(
                        descriptor, 0, Boolean.serializer(), enable
                    )

                    // The order of keys in the input does not matter, because each index fills
                    // only its own variable.
                    1 -> data = decodeNullableSerializableElement(
                        descriptor, 1, ListSerializer(RichBottomBarData.serializer()), data
                    )

                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            // Arguments are passed by position, enable then data, and must follow the
            // constructor's parameter order.
            RichBottomBarFullData(enable, data)
        }
    }
}
