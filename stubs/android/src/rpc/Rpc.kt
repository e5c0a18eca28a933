package rpc

import java.io.Serializable

/** Stands in for gRPC's package-private TrustedAsciiMarshaller. */
interface AsciiMarshaller {
  fun encodeBytes(serializable: Serializable): ByteArray
  fun decodeBytes(bArr: ByteArray): Any
}

/** Stands in for gRPC's Status where its code list and ASCII code values are private. */
class Status(@JvmField val code: Code, @JvmField val description: String? = null) : Serializable {
  /**
   * Always new here; gRPC returns this Status itself when the description is unchanged.
   */
  fun withDescription(description: String?): Status = Status(code, description)

  class Code(@JvmField val value: Int) : Serializable {
    val asciiValue: ByteArray = value.toString().toByteArray(Charsets.US_ASCII)
  }

  companion object {
    @JvmField
    val STATUS_LIST: List<Status> = (0..16).map { Status(Code(it)) }

    @JvmField
    val OK: Status = STATUS_LIST[0]

    @JvmField
    val UNKNOWN: Status = STATUS_LIST[2]
  }
}
