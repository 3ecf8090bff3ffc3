/*
 * Item that DragonScentsHandler looks for by comparing the held item with the registered
 * DRAGON_SCENTS entry; this class itself only adds two italic tooltip lines.
 */
package com.welratra.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DragonScentsItem extends Item {

    public DragonScentsItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TextComponent("Temporarily halves a dragon's breeding cooldown.")
                .m_130940_(ChatFormatting.ITALIC));
        // The 10-minute figure matches COOLDOWN_TICKS in DragonScentsHandler and must be edited
        // along with it.
        tooltip.add(new TextComponent("Can only be used on the same dragon once every 10 minutes.")
                .m_130940_(ChatFormatting.ITALIC));
    }
}
