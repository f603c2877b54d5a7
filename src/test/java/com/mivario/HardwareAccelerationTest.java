/*
 * Starts the Cordova activity under Robolectric, reaches its plugin manager through the engine
 * view, and calls setHardwareEnabled with false then true, checking that the view's layer type
 * follows each argument.
 */
package com.mivario;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanlalia.MainActivity;

import org.apache.cordova.BuildHelper;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HardwareAccelerationTest {
    @Test
    public void setHardwareEnabledSwitchesLayerType() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("3.4.1", BuildHelper.getBuildConfigValue(activity, "VERSION_NAME"));
        View view = activity.findViewById(100);
        // The cast assumes the view with id 100 is the Cordova engine view.
        PluginManager plugins = ((CordovaWebViewEngine.EngineView) view).getCordovaWebView().getPluginManager();
        // Each call passes a callback id and a JSON argument array; false must give a software
        // layer.
        plugins.exec(HardwareAcceleration.TAG, "setHardwareEnabled", "1", "[false]");
        assertEquals(View.LAYER_TYPE_SOFTWARE, view.getLayerType());
        plugins.exec(HardwareAcceleration.TAG, "setHardwareEnabled", "2", "[true]");
        assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
    }
}
