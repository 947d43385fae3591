/*
 * Base for the bridge modules. It holds the host and gives subclasses its context and widget info.
 * Subclasses implement invoke; supports() answers false unless overridden, so a module claims no
 * names by default.
 */
package com.evdavex.stable.bridge;

import android.content.Context;

import com.evdavex.stable.module.ModuleHost;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

abstract class ModuleBase {
    protected final ModuleHost host;

    ModuleBase(ModuleHost host) {
        this.host = host;
    }
    abstract ModuleResult invoke(String methodName, ApiCall call, boolean synced);

    boolean supports(String methodName) {
        return false;
    }

    UZWidgetInfo widgetInfo() {
        return host.getWidgetInfo();
    }

    Context context() {
        return host.context();
    }
}
