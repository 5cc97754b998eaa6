/*
 * Response envelope whose payload holds an app name, version name and package name. The
 * constructor sets the inherited type through StringDecoder and attaches a fresh Data.
 */
package beldaRen;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

public class AppInfoResponse extends Envelope<AppInfoResponse.Data> {
    public AppInfoResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @AliasName("")
        public String appName;

        @AliasName("")
        public String versionName;

        @AliasName("")
        public String packageName;
    }
}
