/*
 * Android entry activity whose behavior all comes from Capacitor's BridgeActivity.
 */
package com.belranor.app;

import com.getcapacitor.BridgeActivity;

/**
 * With no overrides, every lifecycle callback runs unchanged from BridgeActivity.
 */
public class MainActivity extends BridgeActivity {
}
