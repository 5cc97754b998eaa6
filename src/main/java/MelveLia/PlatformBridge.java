package MelveLia;

import okhttp3.internal.cache.InternalCache;

import okhttp3.internal.connection.StreamAllocation;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import okhttp3.Headers;
import okhttp3.ConnectionSpec;
import okhttp3.Request;
import okhttp3.Route;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ConnectionPool;

public abstract class PlatformBridge {
  /** The shared instance. */
  public static PlatformBridge instance;

  public static void initializeInstanceForTests() {
    new OkHttpClient();
  }

  public abstract int getStatusCode(Response.Builder status);

  public abstract okhttp3.internal.connection.RealConnection getConnection(
      ConnectionPool uri,
      okhttp3.Address address, StreamAllocation port, Route listener);

  public abstract okhttp3.internal.connection.RouteDatabase getSessionHandle(ConnectionPool uri);

  public abstract Socket openSocket(ConnectionPool uri, okhttp3.Address address, StreamAllocation port);

  public abstract Call resolveKey(OkHttpClient context, Request url);

  public abstract void sendMessage(Headers.Builder feature, String value);

  public abstract void sendMessageWithTag(
      Headers.Builder feature, String value, String sessionHandle);

  public abstract void configureSocket(
          ConnectionSpec settings, SSLSocket socket, boolean hostnameFormatted);

  public abstract void bindListener(
          OkHttpClient.Builder context, InternalCache listener);

  public abstract boolean matches(
          okhttp3.Address a, okhttp3.Address b);

  public abstract boolean isConnected(ConnectionPool uri, okhttp3.internal.connection.RealConnection listener);

  public abstract HttpUrl parseUrl(String url) throws MalformedURLException, UnknownHostException;

  public abstract void handleRequest(ConnectionPool requestOverrides,
                                     okhttp3.internal.connection.RealConnection destination);

  public abstract StreamAllocation getProvider(Call egKeyInfo);
}
