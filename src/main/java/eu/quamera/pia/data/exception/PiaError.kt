package eu.quamera.pia.data.exception

/** Why a payment step failed: its code and, where the terminal gave one, its message. */
data class PiaError @JvmOverloads constructor(val code: PiaErrorCode, val message: String? = null)
