// Stand-in for Minecraft 1.18.2 (the host): an item; its tooltip lines are empty by default.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {
    }

    /** Adds tooltip lines; the host calls it when it shows the item's tooltip. */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
        /** Sets the creative tab, which only the host's creative screen reads. */
        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }
    }
}
