/*
 * Applies the permanent-baby treatment when a player uses the BABY_SERUM item on an isleofberk
 * mob. The checks run in order: main hand, item, server side, living target, namespace, then tamed
 * and owned by the clicking player. Each return before the namespace check leaves the event
 * untouched, while any rejection after it cancels the event. On success it writes the shared tag,
 * sets the m_146764_ value to -24000 and registers the entity with AlwaysBabyTickHandler so later
 * passes hold it there. It then plays feedback and uses up one serum unless m_7500_ is true.
 */
package com.welratra;

import com.welratra.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
public class BabySerumHandler {

    /**
     * Must equal the key in AlwaysBabyTickHandler and BabyDragonRideHandler, which read it to
     * re-track the mob and to allow riding.
     */
    private static final String TAG_PERM_BABY = "welratra_permanent_baby";
    private static final String ISLE_OF_BERK = "isleofberk";

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        Player player = event.getPlayer();
        Level level = event.getWorld();
        Entity target = event.getTarget();
        InteractionHand hand = event.getHand();

        // 1) Only handle main hand (avoid duplicate events from off-hand)
        if (hand != InteractionHand.MAIN_HAND) return;

        // 2) Checking item in main hand for our serum
        ItemStack held = player.m_21205_();
        // The item is compared by identity against the registered serum, so any stack of that item
        // passes whatever its count or data.
        if (held.m_41720_() != ModItems.BABY_SERUM.get()) return;

        // 3) server-side only
        if (level.f_46443_) return;

        // 4) target must be living
        if (!(target instanceof LivingEntity)) return;
        LivingEntity living = (LivingEntity) target;

        // 5) check namespace == isleofberk
        ResourceLocation typeId = living.m_6095_().getRegistryName();
        // Entity types without a registry name are skipped with the event untouched.
        if (typeId == null) return;
        if (!ISLE_OF_BERK.equals(typeId.m_135827_())) return;

        // 6) ensure it's a tamed dragon AND owned by this player
        if (living instanceof TamableAnimal && ((TamableAnimal) living).m_21824_()) {
            TamableAnimal tamable = (TamableAnimal) living;

            // Ownership compares m_142504_ with the player's m_142081_; a null m_142504_ counts as
            // not owned. This refusal cancels with FAIL and keeps the serum.
            if (tamable.m_142504_() == null || !tamable.m_142504_().equals(player.m_142081_())) {
                player.m_5661_(
                        new TextComponent("You can only use Baby Serum on dragons you tamed.")
                                .m_130940_(ChatFormatting.RED),
                        false
                );
                event.setCancellationResult(InteractionResult.FAIL);
                event.setCanceled(true);
                return;
            }

        } else {
            // Not tamable or not tamed
            player.m_5661_(
                    new TextComponent("This dragon is not recognized as tamed.")
                            .m_130940_(ChatFormatting.YELLOW),
                    false
            );
            // Unlike the ownership refusal, an untamed target cancels with SUCCESS, so the click
            // is consumed without spending serum.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // 7) Apply forced baby age
        if (living instanceof AgeableMob) {
            AgeableMob ageable = (AgeableMob) living;

            CompoundTag nbt = living.getPersistentData();
            // The tag must be present, or the next tick pass drops the entry as untagged and
            // onEntityJoinWorld will not re-track the mob after a reload.
            nbt.m_128379_(TAG_PERM_BABY, true);

            // -24000 = youngest baby age
            ageable.m_146762_(-24000);

            // Adds the UUID under the mob's current dimension; from then on every pass sets the
            // value back to -24000 whenever it rises above that.
            AlwaysBabyTickHandler.track(living);

            player.m_5661_(
                    new TextComponent("This dragon will now remain a baby forever.")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE),
                    false
            );

            level.m_6263_(
                    null,
                    living.m_20185_(), living.m_20186_(), living.m_20189_(),
                    SoundEvents.f_12210_,
                    SoundSource.PLAYERS,
                    1.0F, 1.2F
            );

            // Twenty particles spawn one at a time around the mob: ox and oz fall in [-0.5, 0.5)
            // and oy in [0, 1.5), e.g. nextDouble 0.8 gives ox 0.3 and oy 1.2.
            for (int i = 0; i < 20; i++) {
                double ox = (level.f_46441_.nextDouble() - 0.5);
                double oy = level.f_46441_.nextDouble() * 1.5;
                double oz = (level.f_46441_.nextDouble() - 0.5);

                ((ServerLevel) level).m_8767_(
                        ParticleTypes.f_123750_,
                        living.m_20185_() + ox,
                        living.m_20186_() + oy,
                        living.m_20189_() + oz,
                        0, 0, 0.02, 0, 1.0
                );
            }

            // One serum is removed only when m_7500_ is false; otherwise the stack is left as is.
            if (!player.m_7500_()) {
                held.m_41774_(1);
            }

            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);

        } else {
            // A tamed, owned mob that is not an AgeableMob gets no tag and no tracking; the serum
            // is kept and the click consumed.
            player.m_5661_(
                    new TextComponent("This dragon cannot be affected by Baby Serum.")
                            .m_130940_(ChatFormatting.YELLOW),
                    false
            );
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
