/*
 * Converts SocialLoginDataTypes, whose Serializable annotation names this object, to and from two
 * optional elements, facebook at index 0 and google at index 1. Each nested value is passed to its
 * own class's serializer, so only the outer object shape is defined here. serialize leaves out
 * whichever provider is null unless the format encodes defaults. deserialize accepts the keys in
 * any order and treats a missing one as null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // the plugin-only (published internal) kotlinx classes these use
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SocialLoginDataTypesSerializer : GeneratedSerializer<SocialLoginDataTypes> {
    /**
     * The serial name is a fixed string, independent of this file's package.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.SocialLoginDataTypes") {
        element("facebook", FacebookLoginData.serializer().nullable.descriptor, isOptional = true)
        element("google", GoogleLoginData.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SocialLoginDataTypes) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // Example: with only google set and defaults off, a single google entry is written;
        // decoding it gives facebook null and google set.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.facebook != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, FacebookLoginData.serializer(), value.facebook)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.google != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, GoogleLoginData.serializer(), value.google)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SocialLoginDataTypes {
        var facebook: FacebookLoginData? = null
        var google: GoogleLoginData? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // Loops until DECODE_DONE; each index fills its own local, and any index besides 0 or 1
        // throws UnknownFieldException.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> facebook = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, FacebookLoginData.serializer(), facebook)
                1 -> google = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, GoogleLoginData.serializer(), google)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Built only after endStructure, from the locals as last read.
        return SocialLoginDataTypes(facebook, google)
    }

    /**
     * Order must match the descriptor: facebook first, google second.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FacebookLoginData.serializer().nullable,
            GoogleLoginData.serializer().nullable,
        )
    }
}
