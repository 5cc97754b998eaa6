package welraVio;

public class Extras extends belteRo.brivaRex_2<Extras.Part> {
    public class Part {
    }
}
