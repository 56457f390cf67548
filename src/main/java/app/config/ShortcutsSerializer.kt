/*
 * Maps Shortcuts to a structure with three optional nullable string elements: url at index 0,
 * fileName at 1 and label at 2. Each element has its own branch in every method, and all branches
 * share the same index order. Encoding writes each string only if it is non-null or if defaults
 * are requested. Decoding gathers the strings in any key order and sets bit 1, 2 or 4 for url,
 * fileName or label. That mask is passed first to the Shortcuts constructor.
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
 * Serializer for [Shortcuts].
 *
 * Serializes the [Shortcuts.url], [Shortcuts.fileName], and [Shortcuts.label] field only.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ShortcutsSerializer : GeneratedSerializer<Shortcuts> {

    /**
     * The count 3 must stay equal to the number of addElement calls. Adding an element means a new
     * index, a new bit and a new branch in each method.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.web2native.core_resources.app_config.Shortcuts",
        ShortcutsSerializer,
        3
    ).also {
        it.addElement("url", true)
        it.addElement("fileName", true)
        it.addElement("label", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // All three entries are nullable string serializers in the url, fileName, label order of
        // the descriptor.
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: Shortcuts) {
        val output = encoder.beginStructure(descriptor)
        // The three checks are independent, so any subset of the fields may be written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != null)
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.fileName != null)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fileName)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.label != null)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Shortcuts {
        // Here the mask is updated directly in each branch, with no seen temporary.
        var bitMask = 0
        var urlValue: String? = null
        var fileNameValue: String? = null
        var labelValue: String? = null
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    urlValue = input.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), urlValue
                    )
                    // Bit values are powers of two by index: 1 for url, 2 for fileName and 4 for
                    // label.
                    bitMask = bitMask or 1
                }

                1 -> {
                    fileNameValue = input.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), fileNameValue
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    labelValue = input.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), labelValue
                    )
                    // An index outside 0 to 2 falls through to the exception below.
                    bitMask = bitMask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For {"url":"a","label":"b"} the mask is 1 or 4 = 5. fileName stays null, and bit 2 is
        // clear.
        return Shortcuts(bitMask, urlValue, fileNameValue, labelValue)
    }
}
