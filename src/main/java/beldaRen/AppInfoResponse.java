package beldaRen;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class AppInfoResponse extends BaseMessage<AppInfoResponse.Data> {
    public AppInfoResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @JsonKey("")
        public String appName;

        @JsonKey("")
        public String versionName;

        @JsonKey("")
        public String packageName;
    }
}
