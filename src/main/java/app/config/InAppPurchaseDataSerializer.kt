/*
 * Reads and writes InAppPurchaseData as a structure with one optional Boolean key, enable. Its
 * descriptor, childSerializers entry and encode and decode calls all use element index 0.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object InAppPurchaseDataSerializer : GeneratedSerializer<InAppPurchaseData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.web2native.core_resources.app_config.InAppPurchaseData", this, 1).apply {
    // true marks the key optional, so an empty object decodes with enable left null.
    addElement("enable", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.nullable)

  override fun deserialize(decoder: Decoder): InAppPurchaseData = decoder.decodeStructure(descriptor) {
    // Only bit 0x1 can be set. It records whether enable appeared at all, which the value alone
    // cannot tell apart from an explicit null.
    var bitMask0 = 0
    var enableValue: Boolean? = null
    var index = 0
    // A repeated enable key is decoded again and the later value wins, while any index other than
    // 0 or DECODE_DONE throws UnknownFieldException.
    loop@ while (index != CompositeDecoder.DECODE_DONE) {
      index = decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          bitMask0 = bitMask0 or 0x1
          enableValue = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enableValue)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    InAppPurchaseData(bitMask0, enableValue)
  }

  override fun serialize(encoder: Encoder, `value`: InAppPurchaseData) = encoder.encodeStructure(descriptor) {
    // Here null counts as the default and is written only when the format asks for defaults, while
    // true and false are always written.
    if (shouldEncodeElementDefault(descriptor, 0) || value.enable != null) {
      encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.enable)
    }
  }
}
