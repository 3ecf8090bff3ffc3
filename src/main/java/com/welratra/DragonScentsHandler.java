/*
 * Halves the breeding cooldown of a tamed Isle of Berk dragon when a player uses Dragon Scents on
 * it, at most once per dragon per COOLDOWN_TICKS of game time. Forge calls the one static handler
 * for each entity interaction. Unrelated clicks return silently, each failed check ends with a
 * yellow chat message and a cancelled event, and a success changes the age and consumes the item.
 * The only state is a game-time stamp in the dragon's persistent data, read before the change and
 * written after it.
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

@Mod.EventBusSubscriber(modid = WelraTra.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DragonScentsHandler {

    /**
     * Compared against differences in level game time; the chat messages and the DragonScentsItem
     * tooltip both say 10 minutes, so that text must change with it.
     */
    private static final int COOLDOWN_TICKS = 12000; // 10 minutes at 20 tps
    /**
     * Key on the dragon's persistent data holding the game time of the last successful use.
     */
    private static final String TAG_SCENTS_LAST_USED = "welratra_scents_last_used";
    /**
     * Matched against the namespace of the target's entity type registry name.
     */
    private static final String ISLE_OF_BERK_MODID = "isleofberk";

    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        Player player = event.getPlayer();
        Level level = event.getWorld();
        Entity target = event.getTarget();
        InteractionHand hand = event.getHand();

        // Any hand other than the main hand returns, so the off-hand pass of the same click does
        // nothing.
        if (hand != InteractionHand.MAIN_HAND) {
            return;
        }

        ItemStack stack = player.m_21205_();
        if (stack.m_41720_() != ModItems.DRAGON_SCENTS.get()) {
            return;
        }

        // Returning while f_46443_ is set keeps the rest, including the ServerLevel cast below,
        // from running on that side.
        if (level.f_46443_) {
            return;
        }

        if (!(target instanceof LivingEntity livingTarget)) {
            return;
        }

        ResourceLocation registryName = livingTarget.m_6095_().getRegistryName();
        if (registryName == null || !ISLE_OF_BERK_MODID.equals(registryName.m_135827_())) {
            return;
        }

        // From here on a failed check cancels the event with SUCCESS, so the click ends with a
        // message while the item is kept and no stamp is written.
        if (!(livingTarget instanceof TamableAnimal tamable) || !tamable.m_21824_()) {
            player.m_5661_(new TextComponent("This dragon is not recognized as tamed.")
                    .m_130940_(ChatFormatting.YELLOW), false);
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        if (!(livingTarget instanceof AgeableMob ageable)) {
            player.m_5661_(new TextComponent("This dragon cannot be affected by scents.")
                    .m_130940_(ChatFormatting.YELLOW), false);
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        int age = ageable.m_146764_();
        long now = level.m_46467_();
        CompoundTag data = livingTarget.getPersistentData();

        // Only a positive age counts as a cooldown; zero or negative leaves nothing to halve.
        if (age <= 0) {
            player.m_5661_(new TextComponent("This dragon is not on a breeding cooldown.")
                    .m_130940_(ChatFormatting.YELLOW), false);
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        long lastUsed = data.m_128454_(TAG_SCENTS_LAST_USED);
        // A stored 0 is taken as never used. Example: now 30000 and lastUsed 24000 give 6000 ticks
        // elapsed, 6000 remaining, 300 seconds, shown as 5:00.
        if (lastUsed != 0L && (now - lastUsed) < COOLDOWN_TICKS) {
            long remaining = COOLDOWN_TICKS - (now - lastUsed);
            long remainingSeconds = remaining / 20;
            long minutes = remainingSeconds / 60;
            long seconds = remainingSeconds % 60;
            String msg = String.format("Dragon Scents can be used on this dragon again in %d:%02d.", minutes, seconds);
            player.m_5661_(new TextComponent(msg).m_130940_(ChatFormatting.YELLOW), false);
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // Integer division rounds down: 6001 becomes 3000 and 1 becomes 0.
        int newAge = age / 2;
        if (newAge < 0) {
            newAge = 0;
        }

        ageable.m_146762_(newAge);
        // Written only after the age change, so a rejected attempt never restarts the wait.
        data.m_128356_(TAG_SCENTS_LAST_USED, now);

        player.m_5661_(new TextComponent("This dragon's breeding time has been halved. You must wait 10 minutes before using Dragon Scents on this dragon again.")
                .m_130940_(ChatFormatting.AQUA), false);

        level.m_6263_(null, livingTarget.m_20185_(), livingTarget.m_20186_(), livingTarget.m_20189_(),
                SoundEvents.f_11739_, SoundSource.PLAYERS, 1.0F, 1.3F);

        // Twenty particles at random offsets within half a block horizontally and up to 1.5 blocks
        // above the target's position.
        for (int i = 0; i < 20; i++) {
            double dx = level.f_46441_.nextDouble() - 0.5D;
            double dy = level.f_46441_.nextDouble() * 1.5D;
            double dz = level.f_46441_.nextDouble() - 0.5D;
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123750_,
                    livingTarget.m_20185_() + dx,
                    livingTarget.m_20186_() + dy,
                    livingTarget.m_20189_() + dz,
                    0, 0.0D, 0.02D, 0.0D, 1.0D);
        }

        // One item is consumed unless m_7500_ returns true.
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
