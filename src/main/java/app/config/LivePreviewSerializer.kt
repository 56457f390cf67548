/*
 * Converts LivePreview, whose Serializable annotation names this object, to and from a single
 * optional element, data. Both directions hand the nested value to LivePreviewData.serializer(),
 * so the inner shape is decided there. A null data is omitted on output unless the format asks for
 * defaults. Missing data on input gives LivePreview(null).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LivePreviewSerializer : GeneratedSerializer<LivePreview> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.LivePreview") {
        // Element 0 uses the nullable form of the LivePreviewData descriptor, which lets a format
        // accept an explicit null.
        element("data", LivePreviewData.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: LivePreview) {
        val compositeOutput = encoder.beginStructure(descriptor)

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, LivePreviewData.serializer(), value.data)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LivePreview {
        var data: LivePreviewData? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // Reads until DECODE_DONE; a repeated data key is decoded again and receives the earlier
        // value as previousValue.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> data = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LivePreviewData.serializer(), data)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return LivePreview(data)
    }

    /**
     * One entry, matching the descriptor's single element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LivePreviewData.serializer().nullable,
        )
    }
}
