package com.dalvibex.app;

import com.getcapacitor.BridgeActivity;

/**
 * Hosts the Capacitor WebView.
 *
 * All setup is inherited from Capacitor's BridgeActivity.
 */
public class MainActivity extends BridgeActivity {}
