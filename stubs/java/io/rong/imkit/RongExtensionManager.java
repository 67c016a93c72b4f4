/** Stand-in for RongCloud IMKit's RongExtensionManager (SDK not served): the registered extension modules, starting with the DefaultExtensionModule. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private String appKey;
    private boolean inited;

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    static void init(String appKey) {
        INSTANCE.appKey = appKey;
        INSTANCE.inited = true;
        for (IExtensionModule module : INSTANCE.getExtensionModules()) module.onInit(appKey);
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module == null) return;
        synchronized (this) {
            if (modules.contains(module)) return;
            modules.add(module);
        }
        if (inited) module.onInit(appKey);
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
