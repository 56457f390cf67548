/*
 * Converts EnableCustomBackHandling to and from a kotlinx format as a structure with two optional
 * keys, enable and regEx. The descriptor fixes the element order, and childSerializers lists one
 * serializer per element in that order. Deserialize and serialize both find elements by those
 * indexes, so all three must change together.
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object EnableCustomBackHandlingSerializer : GeneratedSerializer<EnableCustomBackHandling> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.web2native.core_resources.app_config.EnableCustomBackHandling", this, 2).apply {
    addElement("enable", true)
    addElement("regEx", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.nullable,
      StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): EnableCustomBackHandling = decoder.decodeStructure(descriptor) {
    // Bit 0x1 marks that enable was read and 0x2 that regEx was. For input {"regEx":"a"} the mask
    // ends as 0x2, and it goes to the constructor with both values.
    var bitMask0 = 0
    var enableValue: Boolean? = null
    var regExValue: String? = null
    var index = 0
    // index starts at 0 only so the body runs once. A repeated key is decoded again and overwrites
    // the earlier value.
    loop@ while (index != CompositeDecoder.DECODE_DONE) {
      index = decodeElementIndex(descriptor)
      // Any index other than DECODE_DONE, 0 or 1, including CompositeDecoder.UNKNOWN_NAME, throws
      // UnknownFieldException.
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          bitMask0 = bitMask0 or 0x1
          enableValue = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enableValue)
        }
        1 -> {
          bitMask0 = bitMask0 or 0x2
          regExValue = decodeNullableSerializableElement(descriptor,
              1, StringSerializer, regExValue)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    EnableCustomBackHandling(bitMask0, enableValue, regExValue)
  }

  override fun serialize(encoder: Encoder, `value`: EnableCustomBackHandling) = encoder.encodeStructure(descriptor) {
    // A null field is left out unless the format asks for defaults, so enable=true with regEx=null
    // writes only enable.
    if (shouldEncodeElementDefault(descriptor, 0) || value.enable != null) {
      encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.enable)
    }
    if (shouldEncodeElementDefault(descriptor, 1) || value.regEx != null) {
      encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.regEx)
    }
  }
}
