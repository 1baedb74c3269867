package app.payment.network;

import config.Environment;

import z7.t_2;
import z7.u_2;

public final class TerminalApiClient {
  public static TerminalApiClient instance;
  
  public final TerminalApi api;
  
  public TerminalApiClient() {
    String baseUrl;
    // The host is chosen once, at construction. Changing Environment.isTest afterwards leaves an
    // existing client on its old host.
    if (Environment.isTest) {
      // Both base URLs end in "/", so the relative path "terminal/default.aspx" is appended
      // instead of replacing the last segment.
      baseUrl = "https://test.payments.example/";
    } else {
      baseUrl = "https://payments.example/";
    } 
    t_2 httpBuilder = new t_2();
    httpBuilder.q = false;
    u_2 client = new u_2(httpBuilder);
    B6.c_2 builder = new B6.c_2(4);
    builder.m(new N7.c_2());
    builder.n(baseUrl);
    builder.b = client;
    this.api = (TerminalApi) 
      builder.p().t(TerminalApi.class);
  }
}
