// Stand-in for Forge's registries (the host): entries by name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    /** The entry with that name, or null. */
    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
