// Stand-in for Minecraft 1.18.2 (the host): PASS is the answer when nothing cancels a click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, PASS
}
