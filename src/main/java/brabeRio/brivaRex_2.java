package brabeRio;

/**
 * Orders and p-max requests (old version): the same requests over the old transport, each answer by its callback
 */
public class brivaRex_2 extends ZendaLio.ralvaVio_2 {

    private static brivaRex_2 instance;

    public static brivaRex_2 U5ygUpn_flower() {
        if (instance == null) {
            instance = new brivaRex_2();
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
