// Stand-in for Minecraft 1.18.2 (the host): a chat line and its text.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
