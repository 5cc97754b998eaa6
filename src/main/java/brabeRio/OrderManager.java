package brabeRio;

/**
 * Orders and p-max requests (old version): the same requests over the old transport, each answer by its callback
 */
public class OrderManager extends ZendaLio.OrderManager {

    private static OrderManager instance;

    public static OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    @Override
    public void init() {
    }

    @Override
    protected boolean send(dalneRex.Envelope<?> request, final int reply) {
        return w7xQMjH_flower.RequestClient.getInstance().send(request.type, request.data, new hcvHo1u_flower.ResponseCallback() {
            @Override
            public void onResponse(belteRo.ServerMessage response) {
                reply(reply, response.body);
            }
        });
    }
}
