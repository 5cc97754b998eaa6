package beldaRen;

import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class EmptyResponse extends BaseMessage<EmptyResponse.Data> {
    public EmptyResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {}
}
