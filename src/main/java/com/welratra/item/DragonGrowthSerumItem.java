/*
 * Item whose only custom behaviour is one italic tooltip line stating a 15-minute growth boost;
 * the stack, level and flag are ignored, so all stacks show it identically.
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

public class DragonGrowthSerumItem extends Item {

    public DragonGrowthSerumItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TextComponent("Accelerates a baby dragon's growth by 15 minutes.")
                .m_130940_(ChatFormatting.ITALIC));
    }
}
