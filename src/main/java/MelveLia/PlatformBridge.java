package MelveLia;

import XcCbawH_flower.draveVia_2;

import goRnBJA_flower.dalneRex_2;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import xPFfoUp_flower.O5s8iYP_flower_2;
import xPFfoUp_flower.AlvoVel_2;
import xPFfoUp_flower.VxfiSnz_flower_2;
import xPFfoUp_flower.ObsaNia_2;
import xPFfoUp_flower.eBvDyuy_flower_2;
import xPFfoUp_flower.eacFqmu_flower_2;
import xPFfoUp_flower.goRnBJA_flower_2;
import xPFfoUp_flower.jaKYGTB_flower_2;
import xPFfoUp_flower.uXvgHch_flower_2;

public abstract class PlatformBridge {
  /** The shared instance. */
  public static PlatformBridge instance;

  public static void initializeInstanceForTests() {
    new eBvDyuy_flower_2();
  }

  public abstract int getStatusCode(jaKYGTB_flower_2.JalbeZo_2 status);

  public abstract goRnBJA_flower.brivaRex_2 getConnection(
      uXvgHch_flower_2 uri,
      xPFfoUp_flower.JalbeZo_2 address, dalneRex_2 port, ObsaNia_2 listener);

  public abstract goRnBJA_flower.ralvaVio_2 getSessionHandle(uXvgHch_flower_2 uri);

  public abstract Socket openSocket(uXvgHch_flower_2 uri, xPFfoUp_flower.JalbeZo_2 address, dalneRex_2 port);

  public abstract eacFqmu_flower_2 resolveKey(eBvDyuy_flower_2 context, VxfiSnz_flower_2 url);

  public abstract void sendMessage(O5s8iYP_flower_2.JalbeZo_2 feature, String value);

  public abstract void sendMessageWithTag(
      O5s8iYP_flower_2.JalbeZo_2 feature, String value, String sessionHandle);

  public abstract void configureSocket(
          AlvoVel_2 settings, SSLSocket socket, boolean hostnameFormatted);

  public abstract void bindListener(
          eBvDyuy_flower_2.JalbeZo_2 context, draveVia_2 listener);

  public abstract boolean matches(
          xPFfoUp_flower.JalbeZo_2 a, xPFfoUp_flower.JalbeZo_2 b);

  public abstract boolean isConnected(uXvgHch_flower_2 uri, goRnBJA_flower.brivaRex_2 listener);

  public abstract goRnBJA_flower_2 parseUrl(String url) throws MalformedURLException, UnknownHostException;

  public abstract void handleRequest(uXvgHch_flower_2 requestOverrides,
                                     goRnBJA_flower.brivaRex_2 destination);

  public abstract dalneRex_2 getProvider(eacFqmu_flower_2 egKeyInfo);
}
