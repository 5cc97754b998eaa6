package beldaRen;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class ErrorResponse extends BaseMessage<ErrorResponse.Data> {

    public ErrorResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @JsonKey("")
        public String message;

    }
}
