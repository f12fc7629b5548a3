// Stand-in for Forge's BuildCreativeModeTabContentsEvent: fills one creative tab, keeping what is put in it in order.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    public final List<Item> entries = new ArrayList<>();
    private final ResourceKey tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceKey tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey getTabKey() {
        return tabKey;
    }

    /** Puts an item in the tab. */
    public void m_246326_(Item item) {
        entries.add(item);
    }
}
