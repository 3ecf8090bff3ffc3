/*
 * Tests the four welratra items on a new in-memory server that is built before each test, after
 * the mod is loaded once for the whole class. Each test spawns dragons through dragon() and puts a
 * stack in a player's main hand with click(). It then checks the returned InteractionResult, the
 * dragon's age, its persistent tag, the stack count and the player's last chat line. A negative
 * age is time left as a baby and a positive age is a breeding cooldown, and each server tick moves
 * the age one step toward 0, so every expected age below is worked out from those steps.
 */
package com.welratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.welratra.item.BabySerumItem;
import com.welratra.item.DragonDocumentsItem;
import com.welratra.item.DragonGrowthSerumItem;
import com.welratra.item.DragonScentsItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Drives the mod through the stand-in host: loaded once as Forge would, then clicks and ticks. */
class WelraTraTest {
    /**
     * Entity type in the isleofberk namespace; the wolf test shows that the baby serum passes on a
     * tamable animal from another namespace, so the dragons must use this one.
     */
    private static final EntityType<TamableAnimal> DRAGON = new EntityType<>(new ResourceLocation("isleofberk", "dragon"));
    /**
     * Persistent data key the tests read to see whether a dragon is treated; some tests set it
     * directly to fake a treated dragon.
     */
    private static final String TAG = "welratra_permanent_baby";

    private MinecraftServer server;
    private ServerLevel level;
    private Player alice;
    private Player bob;

    /**
     * Runs once, so every test shares the filled item registry while the server, level and players
     * are rebuilt for each test.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load("isleofberk", "geckolib3");
    }

    @BeforeEach
    void startServer() {
        // A new server makes itself the current one, so game time and tick count start at 0 in
        // every test; the documents and scents timings rely on that.
        server = new MinecraftServer();
        level = server.overworld();
        alice = new Player(level, new GameProfile(UUID.randomUUID(), "Alice"));
        bob = new Player(level, new GameProfile(UUID.randomUUID(), "Bob"));
        // Joining puts each player online and into the profile cache; leave() later drops only the
        // online entry.
        server.join(alice);
        server.join(bob);
    }

    private static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("welratra", name));
    }

    /**
     * A null owner leaves the dragon untamed. The age is set before addEntity, so the join event
     * the level posts already sees it; a tag set after this returns is not seen until the dragon
     * joins again.
     */
    private TamableAnimal dragon(Player owner, int age) {
        TamableAnimal dragon = new TamableAnimal(DRAGON, level);
        if (owner != null) dragon.tame(owner.m_142081_());
        dragon.m_146762_(age);
        level.addEntity(dragon);
        return dragon;
    }

    /**
     * Puts the caller's own stack in the main hand, so any count the mod changes shows on that
     * same stack afterwards.
     */
    private static InteractionResult click(Player player, Entity target, ItemStack held) {
        player.setMainHand(held);
        return player.rightClick(target, InteractionHand.MAIN_HAND);
    }

    /**
     * Needs at least one chat message; with none, get(-1) throws.
     */
    private static String lastChat(Player player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    /**
     * Each server tick advances game time by one and moves every ageable mob's age one step toward
     * 0.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    @Test
    void loadingRegistersTheFourItems() {
        assertInstanceOf(BabySerumItem.class, item("baby_serum"));
        assertInstanceOf(DragonDocumentsItem.class, item("dragon_documents"));
        assertInstanceOf(DragonGrowthSerumItem.class, item("dragon_growth_serum"));
        assertInstanceOf(DragonScentsItem.class, item("dragon_scents"));
    }

    @Test
    void eachItemHasItsTooltip() {
        // In each row the first entry is the item name and the rest are the tooltip lines, in
        // order.
        String[][] expected = {
            {"baby_serum", "Permanently keeps a dragon as a baby.", "Dragons treated with this serum can be ridden as babies.", "This effect cannot be undone."},
            {"dragon_documents", "Allows the holder to view the original tamer of the inspected dragon."},
            {"dragon_growth_serum", "Accelerates a baby dragon's growth by 15 minutes."},
            {"dragon_scents", "Temporarily halves a dragon's breeding cooldown.", "Can only be used on the same dragon once every 10 minutes."},
        };
        for (String[] lines : expected) {
            List<Component> tooltip = new ArrayList<>();
            item(lines[0]).m_7373_(new ItemStack(item(lines[0]), 1), level, tooltip, TooltipFlag.Default.NORMAL);
            // Only the text is compared; the formats on the lines are not checked.
            assertEquals(List.of(lines).subList(1, lines.length), tooltip.stream().map(Component::getString).toList());
        }
    }

    @Test
    void babySerumMakesTheOwnersDragonAPermanentBaby() {
        TamableAnimal dragon = dragon(alice, 0);
        ItemStack serum = new ItemStack(item("baby_serum"), 2);
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon, serum));
        // One serum sets the age to -24000 and uses one of the two items.
        assertEquals(-24000, dragon.m_146764_());
        assertTrue(dragon.getPersistentData().m_128471_(TAG));
        assertEquals(1, serum.getCount());
        assertEquals("This dragon will now remain a baby forever.", lastChat(alice));
    }

    @Test
    void babySerumRulesOnOwnerNamespaceAndCreative() {
        ItemStack serum = new ItemStack(item("baby_serum"), 1);
        TamableAnimal dragon = dragon(alice, 0);
        // Bob is not the owner, so the click fails and uses nothing.
        assertEquals(InteractionResult.FAIL, click(bob, dragon, serum));
        assertEquals("You can only use Baby Serum on dragons you tamed.", lastChat(bob));
        // An untamed dragon still gives SUCCESS, but only with a message; the count check below
        // shows that no serum was used.
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon(null, 0), serum));
        assertEquals("This dragon is not recognized as tamed.", lastChat(alice));
        // This wolf is never added to the level; the serum gives PASS on it.
        TamableAnimal wolf = new TamableAnimal(new EntityType<>(new ResourceLocation("minecraft", "wolf")), level);
        wolf.tame(alice.m_142081_());
        assertEquals(InteractionResult.PASS, click(alice, wolf, serum));
        assertFalse(dragon.getPersistentData().m_128471_(TAG) || wolf.getPersistentData().m_128471_(TAG));
        assertEquals(1, serum.getCount());

        // In creative mode the click succeeds and the single item stays.
        alice.setCreative(true);
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon, serum));
        assertEquals(1, serum.getCount());
    }

    @Test
    void tickPassKeepsATreatedDragonABaby() {
        TamableAnimal dragon = dragon(alice, 0);
        click(alice, dragon, new ItemStack(item("baby_serum"), 1));
        // The growth serum adds 18000 ticks (15 minutes at 20 ticks a second), so -24000 becomes
        // -6000.
        click(alice, dragon, new ItemStack(item("dragon_growth_serum"), 1));
        assertEquals(-6000, dragon.m_146764_());
        // Nineteen ticks age the dragon normally (-6000 + 19 = -5981); the reset to -24000 is
        // expected only on the twentieth tick.
        tick(19);
        assertEquals(-5981, dragon.m_146764_());
        tick(1);
        assertEquals(-24000, dragon.m_146764_());
    }

    @Test
    void enforcementResumesWhenATaggedDragonJoinsAgain() {
        TamableAnimal tagged = dragon(alice, -100);
        // The tag is set after dragon() has already added the dragon, so only the join event from
        // the re-add below can pick it up.
        tagged.getPersistentData().m_128379_(TAG, true);
        TamableAnimal untagged = dragon(alice, -100);
        level.removeEntity(tagged);
        level.addEntity(tagged);
        // After twenty ticks the tagged dragon is back at -24000, while the untagged one just ages
        // from -100 to -80.
        tick(20);
        assertEquals(-24000, tagged.m_146764_());
        assertEquals(-80, untagged.m_146764_());
    }

    @Test
    void emptyHandMountsATreatedBabyAndSneakingDismounts() {
        TamableAnimal dragon = dragon(alice, 0);
        click(alice, dragon, new ItemStack(item("baby_serum"), 1));
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon, ItemStack.empty()));
        assertEquals(dragon, alice.m_20202_());
        alice.setSneaking(true);
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon, ItemStack.empty()));
        assertFalse(alice.m_20159_());
        assertEquals("You dismount the baby dragon.", lastChat(alice));
    }

    @Test
    void ridingRefusedForUntaggedAdultAndUntamedDragons() {
        // An untagged baby cannot be ridden: PASS.
        assertEquals(InteractionResult.PASS, click(alice, dragon(alice, -24000), ItemStack.empty()));
        TamableAnimal adult = dragon(alice, 0);
        // A tagged adult (age 0) cannot be ridden either: PASS.
        adult.getPersistentData().m_128379_(TAG, true);
        assertEquals(InteractionResult.PASS, click(alice, adult, ItemStack.empty()));
        // A tagged but untamed baby gives SUCCESS with a message, but the player does not mount
        // it.
        TamableAnimal untamed = dragon(null, -24000);
        untamed.getPersistentData().m_128379_(TAG, true);
        assertEquals(InteractionResult.SUCCESS, click(alice, untamed, ItemStack.empty()));
        assertEquals("This dragon is not recognized as tamed.", lastChat(alice));
        assertFalse(alice.m_20159_());
    }

    @Test
    void documentsShowTamerOwnerAndTameTime() {
        TamableAnimal dragon = dragon(alice, 0);
        // Game time reaches 30500 before the first inspection, and the expected text follows that
        // time rather than taming at 0: 30500 is one 24000-tick day plus 6500 ticks past 06:00 at
        // 1000 ticks an hour, which is 12:30.
        tick(30500);
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon, new ItemStack(item("dragon_documents"), 1)));
        // Each inspection sends two lines, the owner line first.
        assertEquals("Original tamer: Alice | Current owner: Alice", alice.messages.get(0).getString());
        assertEquals("Recorded tame time: Day 1 at 12:30", lastChat(alice));
    }

    @Test
    void documentsKeepTheOriginalTamerAndNameOfflineOwners() {
        TamableAnimal dragon = dragon(alice, 0);
        ItemStack documents = new ItemStack(item("dragon_documents"), 1);
        click(alice, dragon, documents);
        dragon.tame(bob.m_142081_());
        // Bob goes offline but stays in the profile cache, so his name is still shown; get(2) is
        // the first line of the second inspection.
        server.leave(bob);
        click(alice, dragon, documents);
        assertEquals("Original tamer: Alice | Current owner: Bob", alice.messages.get(2).getString());
        // This id belongs to no player, so it is in neither list and the offline fallback text
        // appears at get(4).
        dragon.tame(UUID.randomUUID());
        click(alice, dragon, documents);
        assertEquals("Original tamer: Alice | Current owner: Unknown owner (offline)", alice.messages.get(4).getString());
    }

    @Test
    void growthSerumAgesAnUntreatedBabyBy15Minutes() {
        TamableAnimal dragon = dragon(alice, -24000);
        ItemStack serum = new ItemStack(item("dragon_growth_serum"), 2);
        // -24000 + 18000 = -6000, and one of the two serums is used.
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon, serum));
        assertEquals(-6000, dragon.m_146764_());
        assertEquals(1, serum.getCount());
    }

    @Test
    void growthSerumStopsAtAdulthood() {
        TamableAnimal dragon = dragon(alice, -10000);
        ItemStack serum = new ItemStack(item("dragon_growth_serum"), 2);
        // -10000 + 18000 would be 8000, but the expected age stops at 0.
        click(alice, dragon, serum);
        assertEquals(0, dragon.m_146764_());
        // The second try on the adult is refused without using an item, so the two serums drop
        // only to one.
        click(alice, dragon, serum);
        assertEquals("This dragon is already an adult.", lastChat(alice));
        assertEquals(1, serum.getCount());
    }

    @Test
    void scentsHalveABreedingCooldown() {
        TamableAnimal dragon = dragon(alice, 6001);
        ItemStack scents = new ItemStack(item("dragon_scents"), 1);
        // 6001 halves to 3000 by integer division, and the single item is used.
        assertEquals(InteractionResult.SUCCESS, click(alice, dragon, scents));
        assertEquals(3000, dragon.m_146764_());
        assertEquals(0, scents.getCount());
    }

    @Test
    void scentsRefusedWithoutCooldownAndWithinTheirOwn() {
        ItemStack scents = new ItemStack(item("dragon_scents"), 3);
        // At age 0 there is no cooldown, so the scents are refused, and the final count shows this
        // click used no item.
        click(alice, dragon(alice, 0), scents);
        assertEquals("This dragon is not on a breeding cooldown.", lastChat(alice));
        TamableAnimal dragon = dragon(alice, 60000);
        // One tick takes the age from 60000 to 59999 before the first use, which halves it to
        // 29999.
        tick(1);
        click(alice, dragon, scents);
        // 2000 ticks later the age is 27999; 10 minutes is 12000 ticks, so 10000 ticks (500
        // seconds, shown as 8:20) are left and the refused use leaves the age unchanged.
        tick(2000);
        click(alice, dragon, scents);
        assertEquals("Dragon Scents can be used on this dragon again in 8:20.", lastChat(alice));
        assertEquals(27999, dragon.m_146764_());
        // 10000 more ticks make 12000 since the first use, so 17999 halves to 8999; only two of
        // the three scents have been used.
        tick(10000);
        click(alice, dragon, scents);
        assertEquals(8999, dragon.m_146764_());
        assertEquals(1, scents.getCount());
    }
}
