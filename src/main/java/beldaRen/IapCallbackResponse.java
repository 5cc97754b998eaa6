package beldaRen;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class IapCallbackResponse extends BaseMessage<IapCallbackResponse.Data> {
    public IapCallbackResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @JsonKey("")
        public String callbackId;

        @JsonKey("")
        public int count;
    }
}
