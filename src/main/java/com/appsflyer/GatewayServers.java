/*
 * Holds the gateway host list: one public array, which callers can change.
 */
package com.appsflyer;

public class GatewayServers {

    // gateway servers
    public static String[] hosts = new String[]{JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")};
}
