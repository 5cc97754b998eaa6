/*
 * Declares abstract hooks through which callers reach OkHttp internals without using its package
 * directly. The hooks cover connection pool lookup, insertion, deduplication and idle handling,
 * the route database, lenient header adding, applying a ConnectionSpec to an SSLSocket, installing
 * an internal cache, URL parsing and a call's StreamAllocation. Every caller goes through the
 * static instance field, so a concrete subclass must be assigned there before any hook is used, or
 * the call fails with NullPointerException.
 */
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

  /**
   * Builds an OkHttpClient and discards it; nothing in this method assigns instance.
   */
  public static void initializeInstanceForTests() {
    new OkHttpClient();
  }

  public abstract int code(Response.Builder responseBuilder);

  public abstract okhttp3.internal.connection.RealConnection get(
      ConnectionPool pool,
      okhttp3.Address address, StreamAllocation streamAllocation, Route route);

  public abstract okhttp3.internal.connection.RouteDatabase routeDatabase(ConnectionPool pool);

  public abstract Socket deduplicate(ConnectionPool pool, okhttp3.Address address, StreamAllocation streamAllocation);

  public abstract Call newWebSocketCall(OkHttpClient client, Request request);

  public abstract void addLenient(Headers.Builder builder, String value);

  public abstract void addLenient(
      Headers.Builder builder, String value, String sessionHandle);

  public abstract void apply(
          ConnectionSpec settings, SSLSocket socket, boolean hostnameFormatted);

  public abstract void setCache(
          OkHttpClient.Builder builder, InternalCache internalCache);

  public abstract boolean equalsNonHost(
          okhttp3.Address a, okhttp3.Address b);

  public abstract boolean connectionBecameIdle(ConnectionPool pool, okhttp3.internal.connection.RealConnection connection);

  /**
   * Both checked exceptions are declared so that an implementation can report either a malformed
   * URL or an unresolved host.
   */
  public abstract HttpUrl parseUrl(String url) throws MalformedURLException, UnknownHostException;

  public abstract void put(ConnectionPool pool,
                                     okhttp3.internal.connection.RealConnection connection);

  public abstract StreamAllocation streamAllocation(Call call);
}
