/*
 * Declares the Retrofit calls to the payment terminal. All three POST form-encoded fields with a
 * PlatformTag header to the same terminal/default.aspx path, and they differ only in which fields
 * they send. Each returns the raw response body as a String, so it needs a converter that yields
 * String bodies, such as the scalars converter TerminalApiClient adds.
 */
package app.payment.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TerminalApi {
  /**
   * Sends the full card details; pan, expiry date and security code go into the form body exactly
   * as passed, with no formatting here.
   */
  @FormUrlEncoded
  @Headers({"Content-Type: application/x-www-form-urlencoded"})
  @POST("terminal/default.aspx")
  Call<String> postCardData(
      @Header("PlatformTag") String platformTag, 
      @Field("pan") String pan, 
      @Field("expiryDate") String expiryDate, 
      @Field("securityCode") String securityCode, 
      @Field("transactionId") String transactionId, 
      @Field("merchantId") String merchantId, 
      @Field("cardschemeid") String cardSchemeId);
  
  @FormUrlEncoded
  @Headers({"Content-Type: application/x-www-form-urlencoded"})
  @POST("terminal/default.aspx")
  Call<String> submitSecurityCode(
      @Header("PlatformTag") String platformTag, 
      @Field("transactionId") String transactionId, 
      @Field("securityCode") String securityCode, 
      @Field("merchantId") String merchantId);
  
  /**
   * Only the transaction and merchant ids are sent; no card data goes with a cancel.
   */
  @FormUrlEncoded
  @Headers({"Content-Type: application/x-www-form-urlencoded"})
  @POST("terminal/default.aspx")
  Call<String> cancelTransaction(
      @Header("PlatformTag") String platformTag, 
      @Field("transactionId") String transactionId, 
      @Field("merchantId") String merchantId);
}
