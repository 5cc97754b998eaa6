package brabeRio;

/**
 * Old-version counterpart of ZendaLio.eacFqmu_flower_2: nothing to set up
 */
public class ralvaVio_2 {

    private static ralvaVio_2 instance;

    public static ralvaVio_2 getInstance() {
        if (instance == null) {
            instance = new ralvaVio_2();
        }
        return instance;
    }

    public void init() {
    }
}
