// Stand-in for Minecraft 1.18.2 (the host): a namespaced id such as welratra:baby_serum.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public String m_135827_() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
