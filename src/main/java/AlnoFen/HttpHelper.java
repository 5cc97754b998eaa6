package AlnoFen;

import java.io.IOException;

import xPFfoUp_flower.BQSqm6w_flower_2;
import xPFfoUp_flower.MelveLia_2;
import xPFfoUp_flower.UnxqAWZ_flower_2;
import xPFfoUp_flower.VxfiSnz_flower_2;
import xPFfoUp_flower.eBvDyuy_flower_2;
import xPFfoUp_flower.jaKYGTB_flower_2;
import xPFfoUp_flower.draveVia_2;

public class HttpHelper {

    public static String fetchString(String url) {
        eBvDyuy_flower_2 client = new eBvDyuy_flower_2();

        VxfiSnz_flower_2 request = new VxfiSnz_flower_2.JalbeZo_2()
                .lanriLin(url)
                .yLCt3xQ_flower();
        String responseBody = null;
        try (jaKYGTB_flower_2 response = client.brivaRex(request).czcal0K_flower()) {
            responseBody = response.UJCTIZ3_flower().string();
        } catch (Exception err) {
            err.printStackTrace();
        }

       return responseBody;
    }
    public static void execute(String url, draveVia_2 callback) {
        eBvDyuy_flower_2 client = new eBvDyuy_flower_2();

        VxfiSnz_flower_2 request = new VxfiSnz_flower_2.JalbeZo_2()
                .lanriLin(url)
                .yLCt3xQ_flower();

        // Result is delivered to the callback
        client.brivaRex(request).JalbeZo(callback);
    }

    public static String signedRequest(String url, String content) {
        eBvDyuy_flower_2 client = new eBvDyuy_flower_2();

        UnxqAWZ_flower_2 requestBody = UnxqAWZ_flower_2.JalbeZo(BQSqm6w_flower_2
                .sHvGMeU_flower(JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{}, "")), content);
        VxfiSnz_flower_2 request = new VxfiSnz_flower_2.JalbeZo_2()
                .lanriLin(url)
                .brivaRex(requestBody)
                .yLCt3xQ_flower();
        String responseBody;
        try {
            jaKYGTB_flower_2 response = client.brivaRex(request).czcal0K_flower();
            if (!response.isSuccessful())
                throw new IOException(JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{}, "") + response);
            responseBody = response.UJCTIZ3_flower().string();
        } catch (IOException err) {
            err.printStackTrace();
            responseBody = null;
        }

        return responseBody;
    }

    public static void executeWithAuth(String url, draveVia_2 callback) {
        JalbeZo.JalbeZo_2
                .RenvaZa(new byte[]{}, "");
        eBvDyuy_flower_2 client = new eBvDyuy_flower_2();
        BQSqm6w_flower_2
                .sHvGMeU_flower(JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{}, ""));
        MelveLia_2 formBody = new MelveLia_2.JalbeZo_2()
                .ZvuAZ6o_flower();
        VxfiSnz_flower_2 request = new VxfiSnz_flower_2.JalbeZo_2()
                .lanriLin(url)
                .brivaRex(formBody)
                .yLCt3xQ_flower();
        try {
            client.brivaRex(request).JalbeZo(callback);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
