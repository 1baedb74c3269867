/*
 * Types handed to the payment screens' launchers; each input class pairs what a screen shows with
 * what it needs to proceed.
 */
package eu.quamera.pia.card

import eu.quamera.pia.data.model.SchemeType
import tracking.TrackedReference

/** A card scheme, as the payment screens show it. */
typealias CardScheme = SchemeType

/** A card payment or card-saving process handed to the card screen. */
class CardProcess

/** What the merchant shows on the PayPal and Paytrail screens. */
class MerchantDetails

/** Registers a payment with the merchant's backend. */
interface PaymentRegistration

class CardProcessActivityLauncherInput(val cardProcess: CardProcess, val isCVCRequired: Boolean)

/**
 * The PayPal and Paytrail inputs have the same shape: merchant details plus a TrackedReference to
 * the registration.
 */
class PayPalActivityLauncherInput(val merchantDetails: MerchantDetails, val registration: TrackedReference)

class PaytrailActivityLauncherInput(val merchantDetails: MerchantDetails, val registration: TrackedReference)
