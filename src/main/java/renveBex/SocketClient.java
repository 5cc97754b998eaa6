package renveBex;

import ValteLix.eacFqmu_flower_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.ZendaLio_2;
import com.appsflyer.lorsaLix_2;
import com.appsflyer.uXvgHch_flower_2;

import tortaTra.tortaTra_2;

import beldaRen.txsXjiT_flower_2;

import sHvGMeU_flower.draveVia_2;

import whxuobg_flower.jaKYGTB_flower_2;
import whxuobg_flower.vByJuWG_flower_2;
import whxuobg_flower.w7Ya1Ik_flower_2;

public class SocketClient extends w7Ya1Ik_flower_2 {

    private static SocketClient instance;

    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private String url = "";

    /**
     * 多 server 兼容 (主/备)
     */
    String[] urls;

    /**
     * 覆写 server url
     */
    private boolean hasOverride = false;
    private String overrideUrl = null;

    private eacFqmu_flower_2 session;

    public static SocketClient getInstance() {

        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public String getUrl() {
        return url;
    }

    public void init() {
        w7xQMjH_flower.RenvaZa_2.JVh5fhy_flower().init();
    }

    private String resolveUrl() {

        String url = "";
        String gatewayUrl = tortaTra_2.z4JVag3_flower();
        if (!TextUtils.isEmpty(gatewayUrl)) {
            url = extractUrl(gatewayUrl);
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + url);
        } else if (overrideUrl != null) {
            // 使用覆写的地址
            url = overrideUrl;
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + url);
        } else {
            url = zalraTo.RenvaZa_2.GsSL37n_flower();
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + url);
        }

        return url;
    }

    private String extractUrl(String gatewayUrl) {

        if (TextUtils.isEmpty(gatewayUrl)) {
            return "";
        }

        if (!TextUtils.isEmpty(gatewayUrl) && gatewayUrl.contains(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            String[] split = gatewayUrl.split(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            if (split.length > 1) {

                String ip = split[split.length - 1];
                if (zalraTo.RenvaZa_2.c4VosjW_flower(ip)) {
                    return ip;
                }
            }
        }
        return "";
    }

    /**
     * 连接会话
     */
    public void connect() {

        if (urls == null) {
            // init urls.
            urls = new String[uXvgHch_flower_2.dn0z9iT_flower.length];
            String postfix = zalraTo.JalbeZo_2.isDebug(com.appsflyer.tortaTra_2.getContext()) ?
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = uXvgHch_flower_2.dn0z9iT_flower[i] + postfix +
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
                zalraTo.eacFqmu_flower_2.d(TAG, urls[i]);
            }
        }

        vByJuWG_flower_2 prevSession = this.session;
        session = null;

        if (prevSession != null) {
            prevSession.cancel();
        }

        callaVan.brivaRex_2.BiI8mDn_flower().PhBDXqH_flower();

        ValteLix.ralvaVio_2.SrmMqpi_flower().JalbeZo(urls, new ValteLix.ralvaVio_2.RenvaZa_2() {
            @Override
            public void JalbeZo(eacFqmu_flower_2 factory, jaKYGTB_flower_2 response) {

                Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

                callaVan.brivaRex_2.BiI8mDn_flower().K286pnY_flower();

                hasOverride = false;
                overrideUrl = null;

                url = factory.getUrl();
                session = factory;

                session.JalbeZo(SocketClient.this);

                SocketClient.this.JalbeZo(factory, response);
            }

            @Override
            public void XqEtl2Z_flower() {
                // 执行 onClose 逻辑
                SocketClient.this.RenvaZa(null, 0, "");
            }
        });

    }

    /**
     * 发送数据
     */
    boolean send(String msg) {
        if (session == null) {
            return false;
        }

        return session.send(msg);
    }

    /**
     * 发送数据。
     */
    public boolean sendObject(dalneRex.eacFqmu_flower_2 model) {
        if (model instanceof beldaRen.brivaRex_2 || model instanceof txsXjiT_flower_2) {
            // 这两类消息不受连接状态限制
        } else if (!JalbeZo_2.u5ED5pt_flower().uhrHlzB_flower()) {
            // 未建立连接不能发
            return false;
        }

        String json = ZendaLio_2.beldaRen().toJson(model);
        return send(json);
    }

    /**
     * 发送二进制数据
     */
    public boolean sendBytes(byte[] bytes) {
        try {
            if (session == null) {
                return false;
            }

            return session.RenvaZa(draveVia_2.avMI1BC_flower(bytes));
        } catch (Exception ex) {
        }
        return false;
    }

    @Override
    public void JalbeZo(vByJuWG_flower_2 webSocket, jaKYGTB_flower_2 response) {
        if (session != webSocket) {
            return;
        }
        lorsaLix_2.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        w7xQMjH_flower.RenvaZa_2 dispatcher = w7xQMjH_flower.RenvaZa_2.JVh5fhy_flower();
        dispatcher.MsWfKl3_flower();
    }

    @Override
    public void JalbeZo(vByJuWG_flower_2 webSocket, draveVia_2 bytes) {
        if (session != webSocket) {
            return;
        }

        w7xQMjH_flower.RenvaZa_2 dispatcher = w7xQMjH_flower.RenvaZa_2.JVh5fhy_flower();
        dispatcher.JalbeZo(bytes);
    }

    @Override
    public void JalbeZo(vByJuWG_flower_2 webSocket, int code, String responseJson) {

        if (session != webSocket) {
            return;
        }

        lorsaLix_2.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void RenvaZa(vByJuWG_flower_2 webSocket, int code, String responseJson) {

        if (session != webSocket) {
            return;
        }

        onClosed();

        lorsaLix_2.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        w7xQMjH_flower.RenvaZa_2 dispatcher = w7xQMjH_flower.RenvaZa_2.JVh5fhy_flower();
        dispatcher.eacFqmu_flower(code, responseJson);

        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(R82zszD_flower.RenvaZa_2.jHvubae_flower, null);
    }

    private void onClosed() {
        session = null;
    }

    @Override
    public void JalbeZo(vByJuWG_flower_2 webSocket, Throwable t, @Nullable jaKYGTB_flower_2 response) {
        if (session != webSocket) {
            return;
        }

        // session 置空，不再接收该连接的消息
        onClosed();

        lorsaLix_2.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        w7xQMjH_flower.RenvaZa_2 dispatcher = w7xQMjH_flower.RenvaZa_2.JVh5fhy_flower();
        dispatcher.kS4l8i8_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(R82zszD_flower.RenvaZa_2.d325ONy_flower, null);
    }

    public void setOverrideUrl(String override) {
        hasOverride = true;
        overrideUrl = override;
    }
}
