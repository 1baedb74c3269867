package eu.quamera.pia.wallets

import android.util.Pair

/**
 * Enumeration holding information regarding prompting of a tokenized card.
 *
 * You can set `shouldPromptCVC` to true to force CVC prompting.
 *
 */
sealed class TokenizedCardPrompt {

    /**
     * When you initially want to save a tokenized card.
     */
    data class TokenizedCardPromptNone(val shouldPromptCVC: Boolean): TokenizedCardPrompt()

    /**
     * When you want to show a confirmation when saving a tokenized card.
     */
    data class TokenizedCardPromptConfirmation(val amount: Int, val currency: String, val shouldPromptCVC: Boolean): TokenizedCardPrompt()

    companion object {
        @JvmStatic
        fun none(): TokenizedCardPrompt {
            // Never forces CVC prompting. Construct TokenizedCardPromptNone directly to set
            // shouldPromptCVC.
            return TokenizedCardPromptNone(false)
        }

        @JvmStatic
        fun forAmount(amountAndCurrencyPair: Pair<Int, String>, shouldPromptCVC: Boolean): TokenizedCardPrompt {
            // first is the amount and second the currency. Both are taken as given, with no range
            // or format check.
            return TokenizedCardPromptConfirmation(
                amountAndCurrencyPair.first, amountAndCurrencyPair.second, shouldPromptCVC)
        }
    }
}
