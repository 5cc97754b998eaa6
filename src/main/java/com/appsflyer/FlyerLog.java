/*
 * Adds nothing to DebugLog, whose static methods can also be reached through this name.
 */
package com.appsflyer;

public class FlyerLog extends DebugLog {
}
