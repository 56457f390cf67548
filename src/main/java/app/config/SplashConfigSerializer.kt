/*
 * Converts SplashConfig to and from a structure of 21 optional elements. The descriptor fixes each
 * element's index from 0 to 20, and serialize, deserialize and childSerializers all address
 * elements by those indices. Each field's default appears twice: once as the comparison in
 * serialize and once as the starting value in deserialize. A value equal to its default is left
 * out when encoding, and decoding input without that key restores the same default, so the two
 * copies must stay identical.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = SplashConfig::class)
object SplashConfigSerializer : GeneratedSerializer<SplashConfig> {

    /**
     * Element order here defines the indices, from "showSplashImage" at 0 to "videoPlayBack" at
     * 20. Adding an element anywhere but the end shifts every later index, which must then change
     * in childSerializers, in every encode call and in every decode branch.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.SplashConfig") {
        element("showSplashImage", Boolean.serializer().descriptor, isOptional = true)
        element("customizationType", String.serializer().descriptor, isOptional = true)
        element("splashWithAnimation", Boolean.serializer().descriptor, isOptional = true)
        element("loopAnimation", Boolean.serializer().descriptor, isOptional = true)
        element("animationEndType", String.serializer().descriptor, isOptional = true)
        element("loopTimes", Int.serializer().descriptor, isOptional = true)
        element("backgroundColor", String.serializer().descriptor, isOptional = true)
        element("logoUrl", String.serializer().descriptor, isOptional = true)
        element("imgPath", String.serializer().descriptor, isOptional = true)
        element("useAppIconForSplash", Boolean.serializer().descriptor, isOptional = true)
        element("splashJsonPath", String.serializer().descriptor, isOptional = true)
        // This is the only nested structure among the elements, and its layout comes from
        // AdvanceSettings.serializer().
        element("advanceSettings", AdvanceSettings.serializer().descriptor, isOptional = true)
        element("showBrandName", Boolean.serializer().descriptor, isOptional = true)
        element("brandNameColor", String.serializer().descriptor, isOptional = true)
        element("brandTextPosition", String.serializer().descriptor, isOptional = true)
        element("showGradient", Boolean.serializer().descriptor, isOptional = true)
        element("gradient", String.serializer().descriptor, isOptional = true)
        element("mp4Path", String.serializer().descriptor, isOptional = true)
        element("mp4PathTab", String.serializer().descriptor, isOptional = true)
        element("text", String.serializer().descriptor, isOptional = true)
        element("videoPlayBack", String.serializer().descriptor, isOptional = true)
    }

    /**
     * Holds twenty-one serializers, one per element in descriptor order. Each is nullable because
     * every SplashConfig value decoded here may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        AdvanceSettings.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Handles each element in index order with the same pattern: compare with its default, then
     * encode under its index with the matching serializer.
     */
    override fun serialize(encoder: Encoder, value: SplashConfig) {
        encoder.encodeStructure(descriptor) {

            // Writes the field unless it equals its default of false. Null is not false, so
            // showSplashImage = null is written as an explicit null and reads back as null rather
            // than false. shouldEncodeElementDefault lets a format such as Json with
            // encodeDefaults write the default value too.
            if (shouldEncodeElementDefault(descriptor, 0) || value.showSplashImage != false) {
                encodeNullableSerializableElement(
                    descriptor, 0, Boolean.serializer(), value.showSplashImage
                )
            }
            // For example, customizationType = "DEFAULT" is omitted, and decoding the result
            // restores "DEFAULT" from the starting value in deserialize, so the round trip keeps
            // the value.
            if (shouldEncodeElementDefault(descriptor, 1) || value.customizationType != "DEFAULT") {
                encodeNullableSerializableElement(
                    descriptor, 1, String.serializer(), value.customizationType
                )
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.splashWithAnimation != false) {
                encodeNullableSerializableElement(
                    descriptor, 2, Boolean.serializer(), value.splashWithAnimation
                )
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.loopAnimation != false) {
                encodeNullableSerializableElement(
                    descriptor, 3, Boolean.serializer(), value.loopAnimation
                )
            }

            if (shouldEncodeElementDefault(descriptor, 4) || value.animationEndType != "onAnimationEnd") {
                encodeNullableSerializableElement(
                    descriptor, 4, String.serializer(), value.animationEndType
                )
            }

            // loopTimes = 0 is left out, and any other count, including a negative one, is
            // written.
            if (shouldEncodeElementDefault(descriptor, 5) || value.loopTimes != 0) {
                encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.loopTimes)
            }

            if (shouldEncodeElementDefault(descriptor, 6) || value.backgroundColor != "#FFFFFF") {
                encodeNullableSerializableElement(
                    descriptor, 6, String.serializer(), value.backgroundColor
                )
            }
            // Fields with a null default, such as logoUrl, are written only when set. An empty
            // string is not null, so it is written.
            if (shouldEncodeElementDefault(descriptor, 7) || value.logoUrl != null) {
                encodeNullableSerializableElement(
                    descriptor, 7, String.serializer(), value.logoUrl
                )
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.imgPath != null) {
                encodeNullableSerializableElement(
                    descriptor, 8, String.serializer(), value.imgPath
                )
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.useAppIconForSplash != false) {
                encodeNullableSerializableElement(
                    descriptor, 9, Boolean.serializer(), value.useAppIconForSplash
                )
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.splashJsonPath != null) {
                encodeNullableSerializableElement(
                    descriptor, 10, String.serializer(), value.splashJsonPath
                )
            }

            // The comparison calls equals on a new AdvanceSettings(), so whether a default-looking
            // value is skipped depends on how AdvanceSettings defines equality. One such instance
            // is built on every call to serialize.
            if (shouldEncodeElementDefault(descriptor, 11) || value.advanceSettings != AdvanceSettings()) {
                encodeNullableSerializableElement(
                    descriptor, 11, AdvanceSettings.serializer(), value.advanceSettings
                )
            }

            if (shouldEncodeElementDefault(descriptor, 12) || value.showBrandName != false) {
                encodeNullableSerializableElement(
                    descriptor, 12, Boolean.serializer(), value.showBrandName
                )
            }
            // This default is lowercase "#ffffff", while backgroundColor uses "#FFFFFF". The
            // string comparison is case-sensitive, so brandNameColor = "#FFFFFF" is written and
            // brandNameColor = "#ffffff" is not.
            if (shouldEncodeElementDefault(descriptor, 13) || value.brandNameColor != "#ffffff") {
                encodeNullableSerializableElement(
                    descriptor, 13, String.serializer(), value.brandNameColor
                )
            }

            if (shouldEncodeElementDefault(descriptor, 14) || value.brandTextPosition != null) {
                encodeNullableSerializableElement(
                    descriptor, 14, String.serializer(), value.brandTextPosition
                )
            }

            if (shouldEncodeElementDefault(descriptor, 15) || value.showGradient != false) {
                encodeNullableSerializableElement(
                    descriptor, 15, Boolean.serializer(), value.showGradient
                )
            }
            // gradient is written whenever it is non-null, whatever showGradient holds, because
            // the two fields are encoded independently.
            if (shouldEncodeElementDefault(descriptor, 16) || value.gradient != null) {
                encodeNullableSerializableElement(
                    descriptor, 16, String.serializer(), value.gradient
                )
            }

            if (shouldEncodeElementDefault(descriptor, 17) || value.mp4Path != null) {
                encodeNullableSerializableElement(
                    descriptor, 17, String.serializer(), value.mp4Path
                )
            }

            if (shouldEncodeElementDefault(descriptor, 18) || value.mp4PathTab != null) {
                encodeNullableSerializableElement(
                    descriptor, 18, String.serializer(), value.mp4PathTab
                )
            }

            if (shouldEncodeElementDefault(descriptor, 19) || value.text != null) {
                encodeNullableSerializableElement(
                    descriptor, 19, String.serializer(), value.text
                )
            }

            // videoPlayBack is omitted only when it is exactly "ONE_TIME"; any other spelling or
            // case is written.
            if (shouldEncodeElementDefault(descriptor, 20) || value.videoPlayBack != "ONE_TIME") {
                encodeNullableSerializableElement(
                    descriptor, 20, String.serializer(), value.videoPlayBack
                )
            }

        }
    }

    /**
     * Reads inside decodeStructure, which opens the structure with the descriptor and closes it
     * after the block. The block's last expression, the new SplashConfig, is the result.
     */
    override fun deserialize(decoder: Decoder): SplashConfig {
        return decoder.decodeStructure(descriptor) {
            // Fields absent from the input keep their default values
            var showSplashImage: Boolean? = false
            var customizationType: String? = "DEFAULT"
            var splashWithAnimation: Boolean? = false
            var loopAnimation: Boolean? = false
            var animationEndType: String? = "onAnimationEnd"
            var loopTimes: Int? = 0
            var backgroundColor: String? = "#FFFFFF"
            var logoUrl: String? = null
            var imgPath: String? = null
            var useAppIconForSplash: Boolean? = false
            var splashJsonPath: String? = null
            // A default AdvanceSettings is constructed on each call, even when the input then
            // supplies its own "advanceSettings".
            var advanceSettings: AdvanceSettings? = AdvanceSettings()
            var showBrandName: Boolean? = false
            var brandNameColor: String? = "#ffffff"
            var brandTextPosition: String? = null
            var showGradient: Boolean? = false
            var gradient: String? = null
            var mp4Path: String? = null
            var mp4PathTab: String? = null
            var text: String? = null
            var videoPlayBack: String? = "ONE_TIME"

            // Keys can arrive in any order, because each index writes only its own variable.
            // Fields whose keys never appear keep the starting values above.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {

                    // An explicit null in the input replaces the default, so "showSplashImage":
                    // null yields null rather than false. The same holds for every element below.
                    0 -> showSplashImage = decodeNullableSerializableElement(
                        descriptor, 0, Boolean.serializer(), showSplashImage
                    )

                    1 -> customizationType = decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), customizationType
                    )

                    2 -> splashWithAnimation = decodeNullableSerializableElement(
                        descriptor, 2, Boolean.serializer(), splashWithAnimation
                    )

                    3 -> loopAnimation = decodeNullableSerializableElement(
                        descriptor, 3, Boolean.serializer(), loopAnimation
                    )

                    4 -> animationEndType = decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), animationEndType
                    )

                    5 -> loopTimes = decodeNullableSerializableElement(
                        descriptor, 5, Int.serializer(), loopTimes
                    )

                    6 -> backgroundColor = decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), backgroundColor
                    )

                    7 -> logoUrl = decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), logoUrl
                    )

                    8 -> imgPath = decodeNullableSerializableElement(
                        descriptor, 8, String.serializer(), imgPath
                    )

                    9 -> useAppIconForSplash = decodeNullableSerializableElement(
                        descriptor, 9, Boolean.serializer(), useAppIconForSplash
                    )

                    10 -> splashJsonPath = decodeNullableSerializableElement(
                        descriptor, 10, String.serializer(), splashJsonPath
                    )

                    // The nested AdvanceSettings is decoded as a whole by its own serializer,
                    // which receives the current default instance as the previous value.
                    11 -> advanceSettings = decodeNullableSerializableElement(
                        descriptor, 11, AdvanceSettings.serializer(), advanceSettings
                    )

                    12 -> showBrandName = decodeNullableSerializableElement(
                        descriptor, 12, Boolean.serializer(), showBrandName
                    )

                    13 -> brandNameColor = decodeNullableSerializableElement(
                        descriptor, 13, String.serializer(), brandNameColor
                    )

                    14 -> brandTextPosition = decodeNullableSerializableElement(
                        descriptor, 14, String.serializer(), brandTextPosition
                    )

                    15 -> showGradient = decodeNullableSerializableElement(
                        descriptor, 15, Boolean.serializer(), showGradient
                    )

                    16 -> gradient = decodeNullableSerializableElement(
                        descriptor, 16, String.serializer(), gradient
                    )

                    17 -> mp4Path = decodeNullableSerializableElement(
                        descriptor, 17, String.serializer(), mp4Path
                    )

                    18 -> mp4PathTab = decodeNullableSerializableElement(
                        descriptor, 18, String.serializer(), mp4PathTab
                    )

                    19 -> text = decodeNullableSerializableElement(
                        descriptor, 19, String.serializer(), text
                    )

                    20 -> videoPlayBack = decodeNullableSerializableElement(
                        descriptor, 20, String.serializer(), videoPlayBack
                    )

                    // DECODE_DONE ends the loop once no elements remain. Any index outside 0 to 20
                    // falls to the next branch and throws.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            // Arguments are positional and must match SplashConfig's parameter order. Most are
            // String or Boolean, so swapping two of the same type still compiles but silently
            // moves values between fields.
            SplashConfig(
                showSplashImage,
                customizationType,
                splashWithAnimation,
                loopAnimation,
                animationEndType,
                loopTimes,
                backgroundColor,
                logoUrl,
                imgPath,
                useAppIconForSplash,
                splashJsonPath,
                advanceSettings,
                showBrandName,
                brandNameColor,
                brandTextPosition,
                showGradient,
                gradient,
                mp4Path,
                mp4PathTab,
                text,
                videoPlayBack
            )
        }
    }

}
