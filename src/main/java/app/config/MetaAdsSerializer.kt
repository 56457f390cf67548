/*
 * Reads and writes MetaAds as a structure with a single optional data element. Decoding, encoding
 * and childSerializers all hand the nested object to MetaAdsDataSerializer.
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

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object MetaAdsSerializer : GeneratedSerializer<MetaAds> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.web2native.core_resources.app_config.MetaAds", this, 1).apply {
    addElement("data", true)
  }

  /**
   * Wrapping it with nullable lets the data element hold an explicit null, matching the nullable
   * decode and encode calls below.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MetaAdsDataSerializer.nullable)

  override fun deserialize(decoder: Decoder): MetaAds = decoder.decodeStructure(descriptor) {
    var bitMask0 = 0
    var dataValue: MetaAdsData? = null
    var index = 0
    loop@ while (index != CompositeDecoder.DECODE_DONE) {
      index = decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          bitMask0 = bitMask0 or 0x1
          // A repeated data key is decoded again and replaces the earlier result, and bit 0x1
          // records that the key was present.
          dataValue = decodeNullableSerializableElement(descriptor, 0, MetaAdsDataSerializer, dataValue)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    MetaAds(bitMask0, dataValue)
  }

  override fun serialize(encoder: Encoder, `value`: MetaAds) = encoder.encodeStructure(descriptor) {
    // A null data is omitted unless defaults are requested, so MetaAds() encodes to an empty
    // structure under default settings.
    if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
      encodeNullableSerializableElement(descriptor, 0, MetaAdsDataSerializer, value.data)
    }
  }
}
