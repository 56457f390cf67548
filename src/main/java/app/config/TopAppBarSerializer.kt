/*
 * Converts TopAppBar to and from kotlinx.serialization formats using two optional elements: data,
 * a nullable list of AppIconData at index 0, and images, a nullable map of string to string at
 * index 1. The serializers for both elements come from TopAppBar.childSerializers at the matching
 * positions. Those same entries are used for encoding, for decoding and in childSerializers here.
 * serialize skips null fields unless defaults are requested. deserialize collects both values and
 * a presence mask before calling the TopAppBar constructor.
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
 * Serializer for [TopAppBar].
 *
 * Serializes the [TopAppBar.data] and [TopAppBar.images] field only.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object TopAppBarSerializer : GeneratedSerializer<TopAppBar> {

    /**
     * The count 2 must match the addElement calls, and their order fixes data at 0 and images at
     * 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.web2native.core_resources.app_config.TopAppBar",
        TopAppBarSerializer,
        2
    ).also {
        it.addElement("data", true)
        it.addElement("images", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // These entries wrap the same TopAppBar.childSerializers items that serialize and
        // deserialize use, so all three stay in agreement.
        return arrayOf(
            TopAppBar.childSerializers[0].value.nullable,
            TopAppBar.childSerializers[1].value.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: TopAppBar) {
        val output = encoder.beginStructure(descriptor)
        // An empty list is not null, so it is still written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.data != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                TopAppBar.childSerializers[0].value,
                value.data
            )
        // The images map follows the same rule: left out when null unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.images != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                TopAppBar.childSerializers[1].value,
                value.images
            )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TopAppBar {
        var seen: Int
        var bitMask = 0
        var dataValue: List<AppIconData>? = null
        var imagesValue: Map<String, String>? = null
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                // dataValue is passed back in, so a repeated "data" key decodes over the previous
                // list.
                0 -> {
                    // Bit 0 is kept in seen and committed only after the list has decoded.
                    seen = bitMask or 1
                    dataValue = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TopAppBar.childSerializers[0].value,
                        dataValue
                    )
                    bitMask = seen
                }

                1 -> {
                    // Bit value 2 marks images; it is combined with any bit already set for data.
                    seen = bitMask or 2
                    imagesValue = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        TopAppBar.childSerializers[1].value,
                        imagesValue
                    )
                    bitMask = seen
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For {"images":{}} the mask is 2 with a null dataValue; if both keys are present, it is
        // 3.
        return TopAppBar(bitMask, dataValue, imagesValue)
    }
}
