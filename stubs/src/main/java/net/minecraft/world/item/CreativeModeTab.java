// Stand-in for Minecraft 1.18.2 (the host): a creative tab; f_40753_ is the one all four items share.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}
