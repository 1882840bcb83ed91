// Stand-in for Fabric Loader's FabricLoader: answers from the mods the launcher found.
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.Launcher;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return Launcher.MODS.stream().anyMatch(mod -> id.equals(mod.id) || mod.provides.contains(id));
    }
}
