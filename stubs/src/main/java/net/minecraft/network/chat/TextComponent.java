// Stand-in for Minecraft 1.18.2 (the host): a plain-text chat line that collects formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public class TextComponent implements Component {
    private final String text;
    private final List<ChatFormatting> formats = new ArrayList<>();

    public TextComponent(String text) {
        this.text = text;
    }

    /** Adds a format and returns this component. */
    public TextComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    /** Adds formats and returns this component. */
    public TextComponent m_130944_(ChatFormatting... formats) {
        this.formats.addAll(Arrays.asList(formats));
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return formats + " " + text;
    }
}
