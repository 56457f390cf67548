/*
 * Converts NativeDataStoreData to and from one optional nullable Boolean element, enable.
 * serialize and deserialize address it as index 0, matching the descriptor and childSerializers.
 * The decoded value is passed straight to the NativeDataStoreData constructor, with null standing
 * for absent input.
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
object NativeDataStoreDataSerializer : GeneratedSerializer<NativeDataStoreData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.NativeDataStoreData") {
        element("enable", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: NativeDataStoreData) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // Only null counts as a default here. enable = false is non-null and is always written,
        // while null is written only when the format encodes defaults.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.enable != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NativeDataStoreData {
        // Starts at null, so input without enable, or with an explicit null, yields
        // NativeDataStoreData(null).
        var enable: Boolean? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index other than DECODE_DONE or 0 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> enable = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return NativeDataStoreData(enable)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
        )
    }
}
