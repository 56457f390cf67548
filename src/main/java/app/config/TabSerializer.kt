/*
 * Reads and writes Tab as a structure of three optional string keys, link, icon and label, all
 * handled by StringSerializer. The descriptor order, the childSerializers array and the indexes 0
 * to 2 used in decoding and encoding must match, since values are paired with keys only by index.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object TabSerializer : GeneratedSerializer<Tab> {
  /**
   * The serial name is the fixed string below rather than one taken from the app.config package,
   * and each element is marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.web2native.core_resources.app_config.Tab", this, 3).apply {
    addElement("link", true)
    addElement("icon", true)
    addElement("label", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable,
      StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): Tab = decoder.decodeStructure(descriptor) {
    // Bits 0x1, 0x2 and 0x4 record that link, icon and label were present. Input {"label":"Home"}
    // gives 0x4 and leaves link and icon null.
    var bitMask0 = 0
    var linkValue: String? = null
    var iconValue: String? = null
    var labelValue: String? = null
    var index = 0
    // The loop runs until DECODE_DONE. A repeated key overwrites its variable, and any index above
    // 2 throws UnknownFieldException.
    loop@ while (index != CompositeDecoder.DECODE_DONE) {
      index = decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          bitMask0 = bitMask0 or 0x1
          linkValue = decodeNullableSerializableElement(descriptor, 0, StringSerializer, linkValue)
        }
        1 -> {
          bitMask0 = bitMask0 or 0x2
          iconValue = decodeNullableSerializableElement(descriptor, 1, StringSerializer, iconValue)
        }
        2 -> {
          bitMask0 = bitMask0 or 0x4
          labelValue = decodeNullableSerializableElement(descriptor, 2, StringSerializer, labelValue)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    Tab(bitMask0, linkValue, iconValue, labelValue)
  }

  override fun serialize(encoder: Encoder, `value`: Tab) = encoder.encodeStructure(descriptor) {
    // Each null string is skipped unless the format requests defaults, so Tab(label = "Home")
    // writes just the label key under default settings.
    if (shouldEncodeElementDefault(descriptor, 0) || value.link != null) {
      encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.link)
    }
    if (shouldEncodeElementDefault(descriptor, 1) || value.icon != null) {
      encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.icon)
    }
    if (shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
      encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.label)
    }
  }
}
