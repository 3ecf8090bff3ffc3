/*
 * Moves a young isleofberk mob toward adulthood when a player uses the DRAGON_GROWTH_SERUM item on
 * it, server side only. The m_146764_ value rises by 18000 and is capped at 0, with a sound,
 * particles, and one item used up unless m_7500_ is true. There is no tamed or owner check, and
 * the permanent-baby tag is neither read nor cleared, so AlwaysBabyTickHandler sets a tracked mob
 * back to -24000 at its next pass.
 */
package com.welratra;

import com.welratra.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welratra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DragonGrowthSerumHandler {

    // 3/4 of a 24000-tick day
    private static final int TICKS_TO_SKIP = (int)(24000 * 0.75);

    private static final String ISLE_OF_BERK_MODID = "isleofberk";

    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        Player player = event.getPlayer();
        Level level = event.getWorld();
        InteractionHand hand = event.getHand();

        // Only main hand
        if (hand != InteractionHand.MAIN_HAND) return;

        // Must hold our serum
        ItemStack held = player.m_21205_();
        if (held.m_41720_() != ModItems.DRAGON_GROWTH_SERUM.get()) return;

        // Server only
        if (level.f_46443_) return;

        if (!(event.getTarget() instanceof LivingEntity)) return;
        LivingEntity living = (LivingEntity) event.getTarget();

        ResourceLocation typeId = living.m_6095_().getRegistryName();
        if (typeId == null) return;
        // Every path below this point cancels the event, so any isleofberk target clicked with the
        // serum consumes the click even when nothing changes. The "Applying serum" message is sent
        // before the checks, so it also comes before each rejection.
        if (!ISLE_OF_BERK_MODID.equals(typeId.m_135827_())) return;

        // Player feedback immediately
        player.m_5661_(
                new TextComponent("Applying serum to dragon...").m_130940_(ChatFormatting.YELLOW),
                false
        );

        // Dragon MUST be AgeableMob
        if (living instanceof AgeableMob) {
            AgeableMob ageable = (AgeableMob) living;
            int currentAge = ageable.m_146764_();

            // If already adult
            if (currentAge >= 0) {
                player.m_5661_(
                        new TextComponent("This dragon is already an adult.").m_130940_(ChatFormatting.YELLOW),
                        false
                );
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }

            // Advance age by TICKS_TO_SKIP
            int newAge = currentAge + TICKS_TO_SKIP;

            // If newAge > 0 → they are now adult and must be aligned to 0
            if (newAge > 0) newAge = 0;

            ageable.m_146762_(newAge);

            // Play sound
            level.m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(),
                    SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0f, 1.2f);

            // Growth particles
            for (int i = 0; i < 25; i++) {
                // Each iteration draws one random offset and uses it twice: one particle at the
                // full offset and one at 0.6 of it, nearer the mob. Twenty-five iterations give 50
                // spawns.
                double ox = (level.f_46441_.nextDouble() - 0.5);
                double oy = level.f_46441_.nextDouble() * 1.5;
                double oz = (level.f_46441_.nextDouble() - 0.5);

                ((ServerLevel) level).m_8767_(ParticleTypes.f_123809_,
                        living.m_20185_() + ox, living.m_20186_() + oy, living.m_20189_() + oz,
                        0, 0.0, 0.0, 0.0, 1.0);

                ((ServerLevel) level).m_8767_(ParticleTypes.f_123771_,
                        living.m_20185_() + ox * 0.6, living.m_20186_() + oy * 0.6, living.m_20189_() + oz * 0.6,
                        0, 0.0, 0.0, 0.0, 1.0);
            }

            // Remove one item if not creative
            if (!player.m_7500_()) held.m_41774_(1);

            // The success path returns here so the non-ageable message below only reaches other
            // entities.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // Not an ageable entity
        player.m_5661_(
                new TextComponent("This dragon cannot be aged with serum.").m_130940_(ChatFormatting.YELLOW),
                false
        );
        // Targets that are not an AgeableMob keep the serum, but the click is still consumed.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
