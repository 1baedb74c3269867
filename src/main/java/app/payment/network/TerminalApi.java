package app.payment.network;

import O7.c_2;
import O7.e_2;
import O7.i_2;
import O7.k_2;
import O7.o_2;

/**
 * All three calls post form-encoded fields to the same path, terminal/default.aspx, and only the
 * set of fields differs. Responses are typed as String, so the caller has to parse them.
 */
public interface TerminalApi {
  @e_2
  @k_2({"Content-Type: application/x-www-form-urlencoded"})
  @o_2("terminal/default.aspx")
  M7.c_2<String> postCardData(
      @i_2("PlatformTag") String platformTag, 
      @c_2("pan") String pan, 
      @c_2("expiryDate") String expiryDate, 
      @c_2("securityCode") String securityCode, 
      @c_2("transactionId") String transactionId, 
      @c_2("merchantId") String merchantId, 
      @c_2("cardschemeid") String cardSchemeId);
  
  @e_2
  @k_2({"Content-Type: application/x-www-form-urlencoded"})
  @o_2("terminal/default.aspx")
  M7.c_2<String> submitSecurityCode(
      @i_2("PlatformTag") String platformTag, 
      @c_2("transactionId") String transactionId, 
      @c_2("securityCode") String securityCode, 
      @c_2("merchantId") String merchantId);
  
  @e_2
  @k_2({"Content-Type: application/x-www-form-urlencoded"})
  @o_2("terminal/default.aspx")
  M7.c_2<String> cancelTransaction(
      @i_2("PlatformTag") String platformTag, 
      @c_2("transactionId") String transactionId, 
      @c_2("merchantId") String merchantId);
}
