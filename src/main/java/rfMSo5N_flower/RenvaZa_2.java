package rfMSo5N_flower;

import AlvoVel.EventBus;
import AlvoVel.Subscriber;

/**
 * Connection manager (new version): hands this version's app and network events to the link's ConnectionManager
 */
public class RenvaZa_2 implements Subscriber {

    private static RenvaZa_2 instance;

    public static RenvaZa_2 JN8oo0z_flower() {
        if (instance == null) {
            instance = new RenvaZa_2();
        }
        return instance;
    }

    public void init() {
        EventBus.getInstance().subscribe(this, AlvoVel.RenvaZa_2.JLaTqWN_flower);
        EventBus.getInstance().subscribe(this, AlvoVel.RenvaZa_2.NvKsYMx_flower);
        EventBus.getInstance().subscribe(this, AlvoVel.RenvaZa_2.oZVEpLP_flower);
        renveBex.ConnectionManager.getInstance().init();
    }

    @Override
    public void onEvent(AlvoVel.RenvaZa_2 event, Object data) {
        switch (event) {
            case JLaTqWN_flower:
                R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(R82zszD_flower.RenvaZa_2.FV9qKHv_flower, data);
                break;
            case NvKsYMx_flower:
                R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(R82zszD_flower.RenvaZa_2.F2T0Qs3_flower, null);
                break;
            case oZVEpLP_flower:
                R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(R82zszD_flower.RenvaZa_2.guBgbAP_flower, null);
                break;
            default:
                break;
        }
    }
}
