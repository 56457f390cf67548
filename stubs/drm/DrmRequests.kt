// Stand-ins for Media3's MediaDrmCallbackException, ExoMediaDrm.KeyRequest and ExoMediaDrm.ProvisionRequest
// (not served here): only the members the app calls.
package drm

class DrmRequestException(cause: Throwable) : Exception(cause)

class LicenseRequest(@JvmField val data: ByteArray, @JvmField val url: String?)

class ProvisioningRequest(@JvmField val data: ByteArray, @JvmField val url: String)
