// Stand-in for Minecraft 1.18.2 (the host): a chat line, its text and its formats.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

public interface Component {
    String getString();

    List<ChatFormatting> getFormats();
}
