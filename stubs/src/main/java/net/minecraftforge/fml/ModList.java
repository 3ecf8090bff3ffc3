// Stand-in for Forge's mod loader (the host): the mods the host was started with.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private static ModList current;
    private final Set<String> modIds;

    public ModList(Set<String> modIds) {
        this.modIds = modIds;
        current = this;
    }

    public static ModList get() {
        return current;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
