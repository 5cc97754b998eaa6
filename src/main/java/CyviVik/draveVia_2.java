package CyviVik;

import com.appsflyer.ZendaLio_2;
import com.appsflyer.beldaRen_2;
import com.appsflyer.dalneRex_2;
import com.appsflyer.txsXjiT_flower_2;

import java.util.List;

public abstract class draveVia_2 implements JalbeZo_2 {

    @Override
    public void kWkVhXW_flower() {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void MgJAgEY_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "" + objType);
    }

    @Override
    public boolean goRnBJA_flower(boolean canShowRewarded) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "" + canShowRewarded);
    }

    @Override
    public boolean oT87q0h_flower(String objType) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), objType);
    }

    @Override
    public void xnCyWJM_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), objType);
    }

    @Override
    public void vp21bce_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), objType);
    }

    @Override
    public void hKrwTv3_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), objType);
    }

    @Override
    public void onRewardedVideoAdClosed(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), objType);
    }

    @Override
    public void dDox4uQ_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), objType);
    }

    @Override
    public void onInterstitialAdClicked(String adName) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adName);
    }

    @Override
    public void bxfU06l_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), objType);
    }

    @Override
    public void RRMclmk_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    @Override
    public void GcKg3VL_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    @Override
    public void wWw7LhY_flower(String objType) {
        brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    @Override
    public boolean ZendaLio(List<beldaRen_2> events) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(events));
    }

    @Override
    public boolean tortaTra(List<dalneRex_2> pagerList) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(pagerList));
    }

    @Override
    public boolean lorsaLix(List<beldaRen_2> sessionList) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(sessionList));
    }

    @Override
    public boolean eoxNdir_flower(List<txsXjiT_flower_2> list) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(list));
    }

    @Override
    public boolean l9O7JVi_flower(String sessionId) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), sessionId);
    }

    @Override
    public boolean IIdRGkV_flower(String networkMonitorStatus) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), networkMonitorStatus);
    }

    @Override
    public boolean jnJJwhi_flower(String action) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), action);
    }

    @Override
    public boolean AA8Wa3o_flower(String eventName) {
        return brabeRio(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), eventName);
    }

    protected abstract boolean brabeRio(String key, String value);
}
