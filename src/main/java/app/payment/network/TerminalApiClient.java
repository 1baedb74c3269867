/*
 * Builds the TerminalApi proxy. It picks the test or live base URL from Environment.isTest, lets
 * the pia.terminal.url system property override that choice, and publishes the newest client
 * through the static field.
 */
package app.payment.network;

import config.Environment;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class TerminalApiClient {
  public static TerminalApiClient instance;
  
  public final TerminalApi api;
  
  public TerminalApiClient() {
    String baseUrl;
    if (Environment.isTest) {
      baseUrl = "https://test.payments.example/";
    } else {
      baseUrl = "https://payments.example/";
    } 
    // The setting pia.terminal.url points the client at another terminal, such as the stand-in
    // on this machine.
    baseUrl = System.getProperty("pia.terminal.url", baseUrl);
    OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
    // Redirects are not followed, so a 302 from the terminal reaches TerminalResponseHandler,
    // which reads the Location header to decide the outcome.
    httpBuilder.followRedirects(false);
    OkHttpClient client = httpBuilder.build();
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.addConverterFactory(ScalarsConverterFactory.create());
    builder.baseUrl(baseUrl);
    builder.client(client);
    this.api = builder.build().create(TerminalApi.class);
    // Each construction replaces instance; clients built earlier keep working but are no longer
    // reachable through it.
    instance = this;
  }
}
