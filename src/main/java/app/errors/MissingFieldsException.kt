/*
 * A serialization error that also carries the names of the missing fields.
 */
package app.errors

class MissingFieldsException(val missingFields: List<String>, message: String?, cause: MissingFieldsException?) : kotlinx.serialization.SerializationException(message, cause)
