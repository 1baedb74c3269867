/*
 * Payment result that Gson serializes; property names become JSON keys.
 */
package com.example.filmstaden

data class NetsResponse(
    var success: Boolean,
    var transactionId: String,
    var merchantId: String,
    var info: String,
    var redirectUrl: String
)
