/*
 * Lets JavaScript switch the Cordova web view between hardware and software rendering layers. The
 * web view saved during initialization is used later by execute, which handles a single action and
 * reports success only after the layer type has been changed.
 */
package com.mivario;

import android.util.Log;
import android.view.View;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class HardwareAcceleration extends CordovaPlugin {
    public static final String TAG = "HardwareAcceleration";
    private CordovaWebView webView;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        this.webView = webView;
    }

    @Override
    public boolean execute(final String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        if (action.equals("setHardwareEnabled")) {
            // Throws JSONException when the first argument is missing or not a boolean, so the
            // action fails before touching the view.
            final boolean newValue = args.getBoolean(0);
            // View changes must run on the UI thread.
            cordova.getActivity().runOnUiThread(() -> {
                View view = webView.getEngine().getView();
                Log.d(TAG, (newValue ? "Enabling" : "Disabling") + " hardware acceleration for web view");
                if(newValue) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
            });
            // True marks the action as handled; the result arrives asynchronously.
            return true;
        }
        // False tells Cordova the action is unknown.
        return false;
    }
}
