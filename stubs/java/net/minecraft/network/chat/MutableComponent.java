// Stand-in for Minecraft 1.20.1's MutableComponent: a text with a colour and the texts appended to it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/**
 * toString gives plain joined text, unlike Minecraft's debug form.
 */
public class MutableComponent implements Component {
    public final String text;
    public final List<Component> siblings = new ArrayList<>();
    public ChatFormatting color;

    MutableComponent(String text) {
        this.text = text;
    }

    /** Sets the colour. */
    public MutableComponent m_130940_(ChatFormatting color) {
        this.color = color;
        return this;
    }

    /** Appends a text. */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The whole text, appended texts included. */
    @Override
    public String toString() {
        StringBuilder all = new StringBuilder(text);
        siblings.forEach(all::append);
        return all.toString();
    }
}
