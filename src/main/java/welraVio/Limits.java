package welraVio;

public class Limits extends belteRo.brivaRex_2<Limits.Unit> {
    public class Unit {
    }
}
