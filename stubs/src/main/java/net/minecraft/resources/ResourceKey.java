// Stand-in for Minecraft 1.18.2 (the host): a typed key, here a level's dimension.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
