/*
 * Reads and writes OnBoardingData as a structure of ten optional keys, from enable to
 * onboardingShowInterval. Element indexes 0 to 9 must stay aligned across the descriptor, the
 * childSerializers array, the decode branches and the encode checks. Moving a key in one place
 * without the others pairs values with the wrong serializer. Nested values go to
 * PageIndicatorSerializer and SkipButtonSerializer, and to the list serializers that
 * OnBoardingData.childSerializers() supplies at positions 1 and 4.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object OnBoardingDataSerializer : GeneratedSerializer<OnBoardingData> {
  /**
   * The name string is the descriptor's serial name and does not follow the app.config package.
   * Every element is marked optional, so an empty object decodes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.web2native.core_resources.app_config.OnBoardingData", this, 10).apply {
    addElement("enable", true)
    addElement("actionButtons", true)
    addElement("bgColor", true)
    addElement("pageIndicator", true)
    addElement("pages", true)
    addElement("showAlways", true)
    addElement("skipButton", true)
    addElement("version", true)
    addElement("showOnAppUpdate", true)
    addElement("onboardingShowInterval", true)
  }

  /**
   * Positions 1 and 4 reuse the entries OnBoardingData.childSerializers() returns at the same
   * positions, so the list serializers here and in deserialize and serialize come from one source.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.nullable,
      OnBoardingData.childSerializers()[1].value.nullable, StringSerializer.nullable,
      PageIndicatorSerializer.nullable,
      OnBoardingData.childSerializers()[4].value.nullable, BooleanSerializer.nullable,
      SkipButtonSerializer.nullable, IntSerializer.nullable,
      BooleanSerializer.nullable, IntSerializer.nullable)

  override fun deserialize(decoder: Decoder): OnBoardingData = decoder.decodeStructure(descriptor) {
    // Each index i sets bit 1 shl i, from 0x1 for enable to 0x200 for onboardingShowInterval, so
    // ten of the Int's 32 bits are used. Input with only version and pages gives 0x80 or 0x10,
    // which is 0x90.
    var bitMask0 = 0
    var enableValue: Boolean? = null
    var actionButtonsValue: List<Tab>? = null
    var bgColorValue: String? = null
    var pageIndicatorValue: PageIndicator? = null
    // pagesValue is held as a MutableList so it matches the type passed to OnBoardingData at index
    // 4.
    var pagesValue: MutableList<OnBoardingPage>? = null
    var showAlwaysValue: Boolean? = null
    var skipButtonValue: SkipButton? = null
    var versionValue: Int? = null
    var showOnAppUpdateValue: Boolean? = null
    var onboardingShowIntervalValue: Int? = null
    var index = 0
    // Keys can arrive in any order, and each branch decodes by index. A repeated key overwrites
    // its variable, and an index outside 0 to 9 throws UnknownFieldException.
    loop@ while (index != CompositeDecoder.DECODE_DONE) {
      index = decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          bitMask0 = bitMask0 or 0x1
          enableValue = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enableValue)
        }
        1 -> {
          bitMask0 = bitMask0 or 0x2
          actionButtonsValue = decodeNullableSerializableElement(descriptor, 1,
              OnBoardingData.childSerializers()[1].value, actionButtonsValue)
        }
        2 -> {
          bitMask0 = bitMask0 or 0x4
          bgColorValue = decodeNullableSerializableElement(descriptor, 2, StringSerializer, bgColorValue)
        }
        3 -> {
          bitMask0 = bitMask0 or 0x8
          pageIndicatorValue = decodeNullableSerializableElement(descriptor, 3, PageIndicatorSerializer,
              pageIndicatorValue)
        }
        4 -> {
          bitMask0 = bitMask0 or 0x10
          pagesValue = decodeNullableSerializableElement(descriptor, 4,
              OnBoardingData.childSerializers()[4].value, pagesValue)
        }
        5 -> {
          bitMask0 = bitMask0 or 0x20
          showAlwaysValue = decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, showAlwaysValue)
        }
        6 -> {
          bitMask0 = bitMask0 or 0x40
          skipButtonValue = decodeNullableSerializableElement(descriptor, 6, SkipButtonSerializer, skipButtonValue)
        }
        7 -> {
          bitMask0 = bitMask0 or 0x80
          versionValue = decodeNullableSerializableElement(descriptor, 7, IntSerializer, versionValue)
        }
        8 -> {
          bitMask0 = bitMask0 or 0x100
          showOnAppUpdateValue = decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, showOnAppUpdateValue)
        }
        9 -> {
          bitMask0 = bitMask0 or 0x200
          onboardingShowIntervalValue = decodeNullableSerializableElement(descriptor, 9, IntSerializer, onboardingShowIntervalValue)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // An absent key arrives here as null with its mask bit clear. A key sent as explicit null is
    // also null but has its bit set, so only the mask tells the two apart.
    OnBoardingData(bitMask0, enableValue, actionButtonsValue, bgColorValue, pageIndicatorValue, pagesValue, showAlwaysValue, skipButtonValue, versionValue,
        showOnAppUpdateValue, onboardingShowIntervalValue)
  }

  override fun serialize(encoder: Encoder, `value`: OnBoardingData) = encoder.encodeStructure(descriptor) {
    // Fields still at their default value are written only when the format asks for defaults.
    if (shouldEncodeElementDefault(descriptor, 0) || value.enable != false) {
      encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.enable)
    }
    // From actionButtons through skipButton the default is null, so any non-null value is written.
    if (shouldEncodeElementDefault(descriptor, 1) || value.actionButtons != null) {
      encodeNullableSerializableElement(descriptor, 1,
          OnBoardingData.childSerializers()[1].value, value.actionButtons)
    }
    if (shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
      encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.bgColor)
    }
    if (shouldEncodeElementDefault(descriptor, 3) || value.pageIndicator != null) {
      encodeNullableSerializableElement(descriptor, 3, PageIndicatorSerializer,
          value.pageIndicator)
    }
    if (shouldEncodeElementDefault(descriptor, 4) || value.pages != null) {
      encodeNullableSerializableElement(descriptor, 4,
          OnBoardingData.childSerializers()[4].value, value.pages)
    }
    if (shouldEncodeElementDefault(descriptor, 5) || value.showAlways != null) {
      encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.showAlways)
    }
    if (shouldEncodeElementDefault(descriptor, 6) || value.skipButton != null) {
      encodeNullableSerializableElement(descriptor, 6, SkipButtonSerializer, value.skipButton)
    }
    // version is compared with 1, so version 1 is omitted while 2 or null is written.
    if (shouldEncodeElementDefault(descriptor, 7) || value.version != 1) {
      encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.version)
    }
    // showOnAppUpdate uses the same false default as enable.
    if (shouldEncodeElementDefault(descriptor, 8) || value.showOnAppUpdate != false) {
      encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.showOnAppUpdate)
    }
    // -1 is the default interval here, so 0 or a positive interval is written, and -1 is left out
    // unless defaults are requested.
    if (shouldEncodeElementDefault(descriptor, 9) || value.onboardingShowInterval != -1) {
      encodeNullableSerializableElement(descriptor, 9, IntSerializer,
          value.onboardingShowInterval)
    }
  }
}
