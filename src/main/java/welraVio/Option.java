package welraVio;

public class Option extends belteRo.brivaRex_2<Option.Extra> {
    public class Extra {
    }
}
