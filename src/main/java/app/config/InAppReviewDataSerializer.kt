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
 * Serializer for [InAppReviewData].
 *
 * Serializes the [InAppReviewData.enable] field only.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object InAppReviewDataSerializer : GeneratedSerializer<InAppReviewData> {

    /**
     * The serial name is the identity formats use for this type, so renaming it changes encoded
     * output. One element is declared, and true marks it optional, so input may omit "enable".
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.web2native.core_resources.app_config.InAppReviewData",
        InAppReviewDataSerializer,
        1
    ).also {
        it.addElement("enable", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: InAppReviewData) {
        val output = encoder.beginStructure(descriptor)
        // The field is written when it is non-null or when the format asks for defaults. With
        // defaults off, a null enable leaves no key at all.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enable != null)
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InAppReviewData {
        // Holds bitMask with bit 0 set while the element decodes. bitMask only takes that value
        // after the decode returns.
        var seen: Int
        var bitMask = 0
        var enableValue: Boolean? = null
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            // Element indexes follow the addElement order in the descriptor. Any index other than
            // 0 or DECODE_DONE throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    seen = bitMask or 1
                    // The previous enableValue is passed in, so a repeated key decodes on top of the
                    // earlier result.
                    enableValue = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Boolean.serializer(),
                        enableValue
                    )
                    bitMask = seen
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Bit 0 of bitMask tells the constructor whether enable was present. If it is clear,
        // enable stays null even though enableValue is also null.
        return InAppReviewData(bitMask, enableValue)
    }
}
