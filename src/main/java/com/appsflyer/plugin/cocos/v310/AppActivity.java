/*
 * Cocos game activity that forwards Android lifecycle callbacks to SDKWrapper and to the
 * ActivityLifecycle singleton. onCreate sets up both only when the activity is the task root. It
 * reads a ViewGroup field of this activity by reflection and passes it, or null on any failure, to
 * ActivityLifecycle along with a new CocosEvalBridge. Most callbacks call the superclass first and
 * then the wrappers, while back press, configuration change, state save and restore, start and low
 * memory notify SDKWrapper first. ActivityLifecycle hears about starts only from onRestart.
 */
package com.appsflyer.plugin.cocos.v310;

import CyviVik.ActivityLifecycle;

import JalbeZo.JalbeZo_2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;

import java.lang.reflect.Field;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root instance returns here, so neither wrapper is initialized and
        // ActivityLifecycle.onActivityCreated is not called for it, though the later callbacks
        // still forward to both.
        if (!isTaskRoot()) // 非任务根时不做初始化
            return;
        SDKWrapper.shared().init(this);

        try {
            // 通过反射读取字段
            Class<?> targetClass = Class.forName(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            Field declaredField = targetClass.getDeclaredField(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            declaredField.setAccessible(true);

            // 获取字段的值
            ViewGroup group = (ViewGroup) declaredField.get(this);

            ActivityLifecycle.getInstance().init(this, new GarvaDor.CocosEvalBridge(), group);
        } catch (Exception e) {
            e.printStackTrace();
            // 反射失败时传入 null
            ActivityLifecycle.getInstance().init(this, new GarvaDor.CocosEvalBridge(), null);
        }

        ActivityLifecycle.getInstance().onActivityCreated(this, savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        ActivityLifecycle.getInstance().onActivityResumed(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        ActivityLifecycle.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate, so an instance that never initialized the wrappers does not tear them
        // down.
        if (!isTaskRoot()) // 非任务根时不做清理
            return;

        SDKWrapper.shared().onDestroy();
        ActivityLifecycle.getInstance().onActivityDestroyed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
        ActivityLifecycle.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
        // The started event goes to ActivityLifecycle here rather than in onStart, so the first
        // start after creation is not reported to it.
        ActivityLifecycle.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
        ActivityLifecycle.getInstance().onActivityStopped(this);
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper is told before the superclass handles the press, which may finish the
        // activity.
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

}
