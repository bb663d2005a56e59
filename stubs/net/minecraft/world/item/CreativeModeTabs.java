// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final List<ResourceKey<CreativeModeTab>> TABS = new ArrayList<>();
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = tab("building_blocks"),
            TOOLS_AND_UTILITIES = tab("tools_and_utilities"), COMBAT = tab("combat");
    private static ResourceKey<CreativeModeTab> tab(String name) {
        ResourceKey<CreativeModeTab> key = new ResourceKey<>("minecraft:" + name);
        TABS.add(key);
        return key;
    }
}
