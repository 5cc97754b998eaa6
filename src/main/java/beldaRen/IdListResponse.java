package beldaRen;

import java.util.List;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class IdListResponse extends BaseMessage<IdListResponse.Data> {
    public IdListResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {
        @JsonKey("")
        public List<Integer> ids;
    }
}
