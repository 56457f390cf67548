/*
 * Converts AppShortcutsData to and from any kotlinx.serialization format through one optional
 * element, data at index 0, which holds a nullable list of Shortcuts. The descriptor fixes that
 * element's name and index, and childSerializers gives its nullable serializer at the same index.
 * serialize writes the element only when the format wants it. deserialize reads keys until the
 * decoder reports it is done, then hands the AppShortcutsData constructor a bit mask recording
 * which elements appeared.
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
 * Serializer for [AppShortcutsData].
 *
 * Serializes the [AppShortcutsData.data] field only.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object AppShortcutsDataSerializer : GeneratedSerializer<AppShortcutsData> {

    /**
     * The serial name does not follow this Kotlin package, so moving the class leaves the encoded
     * name unchanged. The count 1 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.web2native.core_resources.app_config.AppShortcutsData",
        AppShortcutsDataSerializer,
        1
    ).also {
        // The true flag marks data as optional, so input that lacks it still decodes.
        it.addElement("data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AppShortcutsData.childSerializers[0].value.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: AppShortcutsData) {
        val output = encoder.beginStructure(descriptor)
        // A null list is left out unless the format asks for default values to be written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.data != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                AppShortcutsData.childSerializers[0].value,
                value.data
            )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppShortcutsData {
        var seen: Int
        var bitMask = 0
        var dataValue: List<Shortcuts>? = null
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // Bit 0 records that data appeared, so {"data":null} gives a mask of 1 even
                    // though dataValue is still null.
                    seen = bitMask or 1
                    dataValue = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        AppShortcutsData.childSerializers[0].value,
                        dataValue
                    )
                    bitMask = seen
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AppShortcutsData(bitMask, dataValue)
    }
}
