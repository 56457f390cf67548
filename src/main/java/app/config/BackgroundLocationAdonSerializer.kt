package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Serializer for BackgroundLocationAdon: one optional, nullable "data" element at index 0. */
object BackgroundLocationAdonSerializer : KSerializer<BackgroundLocationAdon> {
    private val data = BackgroundLocationAdonData.serializer()

    /**
     * Index 0 here must stay in step with the index used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.BackgroundLocationAdon") {
        element("data", data.nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: BackgroundLocationAdon) = encoder.encodeStructure(descriptor) {
        // When defaults are not encoded, a null data is left out; the key is written only when it
        // is set or when defaults are encoded.
        if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) encodeNullableSerializableElement(descriptor, 0, data, value.data)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var value: BackgroundLocationAdonData? = null
        // Indices arrive until DECODE_DONE. A repeated key overwrites the value, with the earlier
        // value passed in.
        while (true) when (val index = decodeElementIndex(descriptor)) {
            0 -> value = decodeNullableSerializableElement(descriptor, 0, data, value)
            CompositeDecoder.DECODE_DONE -> break
            else -> throw SerializationException("An unknown field for index $index")
        }
        // An absent data decodes to null.
        BackgroundLocationAdon(value)
    }
}
