// The example host: plays the host's part for WelraTra. It starts the stand-in server, loads the
// mod as Forge would, and has players right-click tamed isleofberk dragons while the server ticks.
// Everything it prints comes back from the mod's code.
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Drives the loaded mod through a scripted run: it prints each item's tooltip, starts the server
 * and has two players join, then right-clicks tamed dragons with the items or an empty hand while
 * ticking the server. After each click it prints the result, the new chat lines, the dragon's age
 * and persistent data, and any sounds and particles. The helpers share the static server, so
 * dragon, tick and click only work once it exists. Click clears the level's recorded sounds and
 * particles after printing them, so each report shows only that click's effects.
 */
public class ExampleHost {
    private static final EntityType<TamableAnimal> DRAGON = new EntityType<>(new ResourceLocation("isleofberk", "dragon"));
    private static MinecraftServer server;

    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.level", "INFO");
        ModLoader.load("isleofberk", "geckolib3");

        System.out.println("== Tooltips");
        for (String name : List.of("baby_serum", "dragon_documents", "dragon_growth_serum", "dragon_scents")) {
            Item item = item(name);
            List<Component> lines = new ArrayList<>();
            item.m_7373_(new ItemStack(item, 1), null, lines, TooltipFlag.Default.NORMAL);
            System.out.println(name + ":");
            lines.forEach(line -> System.out.println("  " + line));
        }

        server = new MinecraftServer();
        ServerLevel level = server.overworld();
        Player alice = new Player(level, new GameProfile(UUID.randomUUID(), "Alice"));
        Player bob = new Player(level, new GameProfile(UUID.randomUUID(), "Bob"));
        server.join(alice);
        server.join(bob);
        ItemStack babySerum = new ItemStack(item("baby_serum"), 3);
        ItemStack growthSerum = new ItemStack(item("dragon_growth_serum"), 8);
        ItemStack documents = new ItemStack(item("dragon_documents"), 1);
        ItemStack scents = new ItemStack(item("dragon_scents"), 2);

        System.out.println("\n== Baby Serum and its enforcement");
        TamableAnimal dragon = dragon(alice, 0);
        click("Bob, Baby Serum on Alice's dragon", bob, dragon, babySerum);
        click("Alice, Baby Serum on her dragon", alice, dragon, babySerum);
        click("Alice, Growth Serum on the treated dragon", alice, dragon, growthSerum);
        tick(20, dragon);
        tick(19, dragon);
        tick(1, dragon);
        System.out.println("\nThe dragon is removed for a second and added back");
        level.removeEntity(dragon);
        tick(20, dragon);
        level.addEntity(dragon);
        click("Alice, Growth Serum on the treated dragon", alice, dragon, growthSerum);
        tick(20, dragon);

        System.out.println("\n== Riding the treated baby");
        click("Alice, empty hand", alice, dragon, ItemStack.empty());
        System.out.println("  Alice rides the dragon: " + (alice.m_20202_() == dragon));
        alice.setSneaking(true);
        click("Alice, sneaking, empty hand", alice, dragon, ItemStack.empty());
        System.out.println("  Alice rides the dragon: " + alice.m_20159_());
        alice.setSneaking(false);

        System.out.println("\n== Dragon Growth Serum on an untreated baby");
        TamableAnimal hatchling = dragon(alice, -24000);
        click("Alice, Growth Serum", alice, hatchling, growthSerum);
        click("Alice, Growth Serum", alice, hatchling, growthSerum);
        click("Alice, Growth Serum", alice, hatchling, growthSerum);

        System.out.println("\n== Dragon Scents on a breeding cooldown");
        TamableAnimal parent = dragon(alice, 6000);
        click("Alice, Dragon Scents", alice, parent, scents);
        click("Alice, Dragon Scents", alice, parent, scents);

        System.out.println("\n== Dragon Documents");
        while (level.m_46467_() < 30500) server.tick();
        click("Alice, Dragon Documents at game time " + level.m_46467_(), alice, dragon, documents);
        dragon.tame(bob.m_142081_());
        server.leave(alice);
        System.out.println("\nAlice hands the dragon to Bob and leaves the server");
        click("Bob, Dragon Documents", bob, dragon, documents);
    }

    private static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("welratra", name));
    }

    private static TamableAnimal dragon(Player owner, int age) {
        TamableAnimal dragon = new TamableAnimal(DRAGON, owner.f_19853_);
        dragon.tame(owner.m_142081_());
        dragon.m_146762_(age);
        server.overworld().addEntity(dragon);
        return dragon;
    }

    private static void tick(int ticks, TamableAnimal dragon) {
        for (int i = 0; i < ticks; i++) server.tick();
        System.out.println("  after " + ticks + " ticks (server tick " + server.m_129921_() + "): age " + dragon.m_146764_());
    }

    private static void click(String what, Player player, TamableAnimal target, ItemStack held) {
        ServerLevel level = server.overworld();
        player.setMainHand(held);
        int seen = player.messages.size();
        System.out.println("\n" + what + " -> " + player.rightClick(target, InteractionHand.MAIN_HAND));
        player.messages.subList(seen, player.messages.size()).forEach(m -> System.out.println("  chat " + m));
        System.out.println("  age " + target.m_146764_() + ", data " + target.getPersistentData()
                + (held.getCount() == 0 ? "" : ", items left " + held.getCount()));
        if (!level.sounds.isEmpty() || !level.particles.isEmpty()) {
            System.out.println("  sounds " + level.sounds + ", particles " + level.particles);
        }
        level.sounds.clear();
        level.particles.clear();
    }
}
