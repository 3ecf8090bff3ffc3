// Stand-in for Minecraft 1.18.2 (the host): a player. Chat lines it is shown are kept in order;
// rightClick posts EntityInteractSpecific and answers its cancellation result, or PASS.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Keeps every message shown to the player in a list; a right-click posts the interact event and,
 * unlike the game, runs no entity interaction when no handler cancels it, just answering PASS.
 */
public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>(new ResourceLocation("minecraft", "player"));
    public final List<Component> messages = new ArrayList<>();
    private final GameProfile profile;
    private boolean creative;

    public Player(Level level, GameProfile profile) {
        super(TYPE, level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    /** Shows the player a message. */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public boolean m_7500_() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public InteractionResult rightClick(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(this, hand, target);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }
}
