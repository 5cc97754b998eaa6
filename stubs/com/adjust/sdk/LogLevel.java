// Stand-in for the Adjust SDK's LogLevel (not served by any registry): only the level the code sets.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
