// Stand-in for Minecraft 1.18.2 (the host): the chat formats WelraTra uses.
package net.minecraft;

public enum ChatFormatting {
    YELLOW, AQUA, RED, LIGHT_PURPLE, BLUE, ITALIC, BOLD
}
