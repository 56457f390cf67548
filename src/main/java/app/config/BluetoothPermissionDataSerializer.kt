/*
 * Encodes and decodes BluetoothPermissionData as a structure with a single optional element, data,
 * at index 0. That element is delegated to BluetoothPermissionContentSerializer, and null is
 * allowed. Encoding skips a null value unless defaults are requested. Decoding loops over the
 * element indices the decoder reports, fails on any index other than 0, and builds the result from
 * a presence bit mask together with the decoded content.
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
 * Serializer for [BluetoothPermissionData].
 *
 * Serializes the [BluetoothPermissionData.data] field only.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object BluetoothPermissionDataSerializer : GeneratedSerializer<BluetoothPermissionData> {

    /**
     * The element count of 1 and the single addElement call below must stay in step, because index
     * 0 is hard-coded in every method.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.web2native.core_resources.app_config.BluetoothPermissionData",
        BluetoothPermissionDataSerializer,
        1
    ).also {
        // Optional means a missing data key is accepted when decoding.
        it.addElement("data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BluetoothPermissionContentSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: BluetoothPermissionData) {
        val output = encoder.beginStructure(descriptor)
        // When neither condition holds, nothing is written for data, and only the empty structure
        // is encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.data != null)
            output.encodeNullableSerializableElement(descriptor, 0, BluetoothPermissionContentSerializer, value.data)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BluetoothPermissionData {
        var seen: Int
        var bitMask = 0
        var dataValue: BluetoothPermissionContent? = null
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // The bit is computed before decoding and stored afterwards, so the mask only
                    // gains bit 0 once the nested content has decoded.
                    seen = bitMask or 1
                    dataValue = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BluetoothPermissionContentSerializer,
                        dataValue
                    )
                    bitMask = seen
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An empty input structure ends with bitMask 0 and dataValue null.
        return BluetoothPermissionData(bitMask, dataValue)
    }
}
