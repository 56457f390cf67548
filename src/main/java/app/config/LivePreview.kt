/*
 * Optional LivePreviewData wrapper whose encoded form is set by LivePreviewSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = LivePreviewSerializer::class)
data class LivePreview(
    val data: LivePreviewData? = null
)
