/*
 * Item whose only custom behaviour is its tooltip; the three lines are appended in order to the
 * list passed in, and the stack, level and flag are not read, so every stack shows the same text.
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

public class BabySerumItem extends Item {

    public BabySerumItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TextComponent("Permanently keeps a dragon as a baby.")
                .m_130940_(ChatFormatting.ITALIC));
        tooltip.add(new TextComponent("Dragons treated with this serum can be ridden as babies.")
                .m_130940_(ChatFormatting.ITALIC));
        // This closing warning gets both RED and BOLD, setting it apart from the italic lines
        // above.
        tooltip.add(new TextComponent("This effect cannot be undone.")
                .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
    }
}
