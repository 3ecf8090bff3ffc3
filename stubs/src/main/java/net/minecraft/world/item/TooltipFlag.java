// Stand-in for Minecraft 1.18.2 (the host): what the host passes when it asks for a tooltip.
package net.minecraft.world.item;

public interface TooltipFlag {
    enum Default implements TooltipFlag { NORMAL }
}
