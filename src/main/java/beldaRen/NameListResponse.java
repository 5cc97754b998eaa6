package beldaRen;

import java.util.List;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class NameListResponse extends BaseMessage<NameListResponse.Data> {

    public NameListResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }
    public static class Data {
        @JsonKey("")
        public List<String> names;
    }
}
