/*
 * Item whose only custom behaviour is one italic tooltip line about viewing a dragon's original
 * tamer; the stack, level and flag arguments are not read, so every stack shows the same text.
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

public class DragonDocumentsItem extends Item {

    public DragonDocumentsItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TextComponent("Allows the holder to view the original tamer of the inspected dragon.")
                .m_130940_(ChatFormatting.ITALIC));
    }
}
