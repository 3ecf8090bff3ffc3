/*
 * Lets a player mount or dismount a tagged, tamed isleofberk mob by using an empty main hand on
 * it, server side only. The tag is the one BabySerumHandler sets and AlwaysBabyTickHandler
 * enforces, and an AgeableMob must report an m_146764_ value below 0. Each successful path cancels
 * the event with SUCCESS so no further interaction runs. A failed mount, a non-ageable mob or an
 * adult value leaves the event untouched.
 */
package com.welratra;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welratra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BabyDragonRideHandler {

    /**
     * Compared with the namespace of the entity type's registry name, so every entity type
     * registered under this namespace qualifies, not one specific mob.
     */
    private static final String ISLE_OF_BERK_MODID = "isleofberk";
    private static final String TAG_PERM_BABY = "welratra_permanent_baby";

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        Player player = event.getPlayer();
        Level level = event.getWorld();
        Entity target = event.getTarget();
        InteractionHand hand = event.getHand();

        // only consider main hand empty-hand interactions
        if (hand != InteractionHand.MAIN_HAND) return;
        ItemStack held = player.m_21205_();
        // require empty hand so we don't conflict with item use
        if (!held.m_41619_()) return;

        // server-side only
        if (level.f_46443_) return;

        // Non-living targets, types with no registry name and types outside the namespace fall
        // through with the event untouched, so default interaction proceeds.
        if (target instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) target;
            ResourceLocation type = living.m_6095_().getRegistryName();
            if (type != null && ISLE_OF_BERK_MODID.equals(type.m_135827_())) {
                // Only allow if dragon has the permanent baby tag
                if (!living.getPersistentData().m_128471_(TAG_PERM_BABY)) return;

                // Only tame dragons are rideable
                if (!(living instanceof TamableAnimal) || !((TamableAnimal) living).m_21824_()) {
                    // Tagged targets that are not a tamed TamableAnimal still consume the click:
                    // the event is cancelled with SUCCESS after the warning.
                    player.m_5661_(
                            new TextComponent("This dragon is not recognized as tamed.")
                                    .m_130940_(ChatFormatting.YELLOW),
                            false
                    );
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    event.setCanceled(true);
                    return;
                }

                // must be baby
                if (living instanceof AgeableMob) {
                    AgeableMob ageable = (AgeableMob) living;
                    // A value of 0 or more returns silently without cancelling, so the click is
                    // left to other handlers.
                    if (ageable.m_146764_() >= 0) return; // not a baby

                    // If player is riding this dragon and sneaking, dismount
                    if (player.m_20159_() && player.m_20202_() == living && player.m_6047_()) {
                        player.m_8127_();
                        player.m_5661_(
                                new TextComponent("You dismount the baby dragon.")
                                        .m_130940_(ChatFormatting.AQUA),
                                false
                        );
                        event.setCancellationResult(InteractionResult.SUCCESS);
                        event.setCanceled(true);
                        return;
                    }

                    // Attempt to mount
                    boolean mounted = player.m_7998_(living, true);
                    // When m_7998_ returns false, no message is sent and the event is not
                    // cancelled, so other handlers and the default interaction still run.
                    if (mounted) {
                        player.m_5661_(
                                new TextComponent("You mount the serum-treated baby dragon.")
                                        .m_130940_(ChatFormatting.AQUA),
                                false
                        );
                        event.setCancellationResult(InteractionResult.SUCCESS);
                        event.setCanceled(true);
                    }
                }
            }
        }
    }
}
