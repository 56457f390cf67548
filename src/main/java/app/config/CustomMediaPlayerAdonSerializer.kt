/*
 * Converts CustomMediaPlayerAdon to and from a structure with one optional "data" element, and
 * hands the nested value to CustomMediaPlayerDataSerializer. The descriptor puts "data" at index
 * 0, and serialize, deserialize and childSerializers all rely on that position. Encoding leaves
 * out a null value unless the format asks for defaults. Decoding reads element indices until
 * DECODE_DONE and throws UnknownFieldException for any index it does not know.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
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
@Serializer(forClass = CustomMediaPlayerAdon::class)
object CustomMediaPlayerAdonSerializer : GeneratedSerializer<CustomMediaPlayerAdon> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.CustomMediaPlayerAdon") {
        element("data", CustomMediaPlayerDataSerializer.descriptor, isOptional = true)
    }

    /**
     * Holds one serializer per descriptor element, in index order. The nullable wrapper matches
     * the field's null default.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CustomMediaPlayerDataSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: CustomMediaPlayerAdon) {
        encoder.encodeStructure(descriptor) {
            // Null is the default, so under Json's default settings a null data writes no "data"
            // key at all.
            if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
                encodeNullableSerializableElement(
                    descriptor, 0, CustomMediaPlayerDataSerializer, value.data
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): CustomMediaPlayerAdon {
        return decoder.decodeStructure(descriptor) {
            var data: CustomMediaPlayerData? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> data = decodeNullableSerializableElement(
                        descriptor, 0, CustomMediaPlayerDataSerializer, data
                    )

                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            // If the input had no "data" key, the field stays null.
            CustomMediaPlayerAdon(data)
        }
    }
}
