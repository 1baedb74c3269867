/*
 * Describes how a card is shown, either by its CardScheme alone or by a custom image resource; the
 * JvmStatic factories let Java callers build either case.
 */
package eu.quamera.pia.wallets

import androidx.annotation.Keep
import eu.quamera.pia.card.CardScheme

@Keep sealed class CardDisplay(open val card: CardScheme) {
  data class Card(override val card: CardScheme) : CardDisplay(card)
  data class CustomCardImage(val resourceID: Int, override val card: CardScheme) : CardDisplay(card)
  companion object
  {
    @JvmStatic
    fun card(card: CardScheme): CardDisplay = Card(card)
    @JvmStatic
    fun customCardImage(resourceID: Int, card: CardScheme): CardDisplay = CustomCardImage(resourceID, card)
  }
}
