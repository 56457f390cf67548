/*
 * Converts RichBottomBarData to and from ten optional elements: six nullable strings, a Float, a
 * Boolean and two lists. The descriptor fixes each element's index, and serialize, the decode loop
 * and childSerializers use the same indices, so adding or moving a field means changing all four
 * places. Most fields count as default only when null. cornerRadius and showShadow count as
 * default at 0f and false, and deserialize starts them at those values, so a field left out on
 * output comes back with the same value on input. The two lists are handled by serializers taken
 * from RichBottomBarData.childSerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RichBottomBarDataSerializer : GeneratedSerializer<RichBottomBarData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.RichBottomBarData") {
        element("regex", String.serializer().nullable.descriptor, isOptional = true)
        // mapping and tabs, at indices 1 and 9, take list serializers from
        // RichBottomBarData.childSerializers at the same indices. serialize, deserialize and
        // childSerializers share those entries.
        element("mapping", RichBottomBarData.childSerializers[1].value.nullable.descriptor, isOptional = true)
        element("iconColor", String.serializer().nullable.descriptor, isOptional = true)
        element("bgColor", String.serializer().nullable.descriptor, isOptional = true)
        element("floatingBtnBgColor", String.serializer().nullable.descriptor, isOptional = true)
        element("floatingBtnIconColor", String.serializer().nullable.descriptor, isOptional = true)
        // cornerRadius is a nullable Float, so null and 0f are distinct encoded values.
        element("cornerRadius", Float.serializer().nullable.descriptor, isOptional = true)
        element("activeColor", String.serializer().nullable.descriptor, isOptional = true)
        element("showShadow", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("tabs", RichBottomBarData.childSerializers[9].value.nullable.descriptor, isOptional = true)
    }

    /**
     * Writes elements in index order. Each is skipped only when it equals its default and
     * shouldEncodeElementDefault is false; that call returns true for formats set to encode
     * defaults, such as Json with encodeDefaults.
     */
    override fun serialize(encoder: Encoder, value: RichBottomBarData) {
        val compositeOutput = encoder.beginStructure(descriptor)

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.regex != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.regex)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.mapping != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, RichBottomBarData.childSerializers[1].value, value.mapping)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.iconColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.iconColor)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bgColor)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.floatingBtnBgColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.floatingBtnBgColor)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.floatingBtnIconColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.floatingBtnIconColor)
        }
        // Example: with defaults off, a cornerRadius of 0f is omitted and decodes back to 0f, and
        // 12f is written. Null differs from 0f, so it is written as an explicit null and decodes
        // as null rather than 0f.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.cornerRadius != 0f) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 6, Float.serializer(), value.cornerRadius)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.activeColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.activeColor)
        }
        // Same rule for showShadow: false is omitted, true is written, and null is written as an
        // explicit null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.showShadow != false) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.showShadow)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.tabs != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 9, RichBottomBarData.childSerializers[9].value, value.tabs)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RichBottomBarData {
        // Every local except cornerRadius and showShadow starts at null, matching the null-only
        // default check in serialize.
        var regex: String? = null
        var mapping: List<RichBottomBarMapping>? = null
        var iconColor: String? = null
        var bgColor: String? = null
        var floatingBtnBgColor: String? = null
        var floatingBtnIconColor: String? = null
        // Absent fields keep the class defaults
        var cornerRadius: Float? = 0f
        var activeColor: String? = null
        var showShadow: Boolean? = false
        var tabs: List<RichBottomBarTab>? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // Keys arrive in any order, each index assigns its own local, and DECODE_DONE ends the
        // loop; an index above 9 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> regex = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), regex)
                1 -> mapping = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RichBottomBarData.childSerializers[1].value, mapping)
                2 -> iconColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), iconColor)
                3 -> bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), bgColor)
                4 -> floatingBtnBgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), floatingBtnBgColor)
                5 -> floatingBtnIconColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), floatingBtnIconColor)
                // Float.serializer() is non-null; decodeNullableSerializableElement handles a null
                // in the input itself before calling it.
                6 -> cornerRadius = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Float.serializer(), cornerRadius)
                7 -> activeColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), activeColor)
                8 -> showShadow = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), showShadow)
                9 -> tabs = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, RichBottomBarData.childSerializers[9].value, tabs)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes what beginStructure opened; it runs after every key has been read
        // and before the object is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are passed by position, so they must stay in the order of RichBottomBarData's
        // constructor parameters.
        return RichBottomBarData(regex, mapping, iconColor, bgColor, floatingBtnBgColor, floatingBtnIconColor, cornerRadius, activeColor, showShadow, tabs)
    }

    /**
     * Nullable serializers in descriptor order: entry i must describe element i, with the two list
     * entries at 1 and 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            RichBottomBarData.childSerializers[1].value.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Float.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            RichBottomBarData.childSerializers[9].value.nullable,
        )
    }
}
