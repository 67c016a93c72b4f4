/**
 * Stand-in for the logger configuration the 7moor IMKF SDK carries (customer-service SDK, not
 * served). The SDK logs through android.util.Log here (LogUtils), so configuring only records that
 * it was done.
 */
package com.moor.imkf.tcpservice.logger.config;

import android.content.Context;

public class PropertyConfigurator {
    private static PropertyConfigurator configurator;
    private boolean configured;

    public static synchronized PropertyConfigurator getConfigurator(Context context) {
        if (configurator == null) {
            configurator = new PropertyConfigurator();
        }
        return configurator;
    }

    public void configure() {
        configured = true;
    }
}
