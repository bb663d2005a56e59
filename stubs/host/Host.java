// Stand-in host: loads the mod as NeoForge's loader would, runs a server with it, and reads the example's actions from standard input.
package host;

import static java.nio.charset.StandardCharsets.UTF_8;
import com.jaldarex.rrmoblevels.*;
import com.mojang.authlib.*;
import com.mojang.brigadier.*;
import java.io.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.registries.*;

public final class Host {
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    /** The attachments of players who left, as their codecs saved them. */
    private static final Map<String, Map<AttachmentType<?>, Object>> SAVED = new HashMap<>();
    /** The last spawned mob, which "hit" and "kill" act on. */
    public static Mob lastMob;

    // The mod is loaded once per run, as on a real server: the game bus is static.
    static {
        // Loading is just constructing the mod class with the bus, with no mod discovery, configs
        // or loading stages as in NeoForge.
        new RRMobLevels(MOD_BUS);
        MOD_BUS.post(new RegisterEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            List<Item> added = MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab)).added;
            if (!added.isEmpty()) System.out.println("creative tab " + tab.location() + " gets " + added);
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        System.out.println("loaded mod " + RRMobLevels.class.getAnnotation(Mod.class).value());
    }

    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) run(line.trim());
    }

    /** Runs one action of the example; an unknown action or name is said, not thrown. */
    public static void run(String line) {
        System.out.println("> " + line);
        String[] w = line.split("\\s+");
        try {
            switch (w[0]) {
                case "join" -> join(w[1]);
                case "leave" -> leave(need(find(w[1]), "no player " + w[1] + " online"));
                case "spawn" -> spawn(need(w[1].equals("player") ? null : EntityType.BY_ID.get(w[1]), "unknown mob " + w[1]).create(SERVER.getLevel(need(
                        Map.of("", Level.OVERWORLD, "nether", Level.NETHER, "end", Level.END).get(w.length > 4 ? w[4] : ""), "unknown dimension"))),
                        Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                case "night", "day" -> SERVER.getAllLevels().forEach(level -> level.dayTime = w[0].equals("night") ? 18000 : 1000);
                // A CommandSourceStack with no player plays the server console, so each command's
                // path for a source without a player is what runs.
                case "console" -> System.out.println(line + " returns " + COMMANDS.execute(line.substring(9), new CommandSourceStack(null)));
                default -> act(need(find(w[0]), "no player " + w[0] + " online"), w, line);
            }
        } catch (RuntimeException e) {
            // Errors are printed and the run goes on, so a failing action shows only as a "cannot
            // do that" line and never fails a test by itself.
            System.out.println("cannot do that: " + e.getMessage());
        }
    }

    private static void act(ServerPlayer p, String[] w, String line) {
        Inventory inv = p.getInventory();
        switch (w.length > 1 ? w[1] : "") {
            case "hit" -> hit(p, need(lastMob, "no mob spawned"));
            case "kill" -> {
                System.out.println(w[0] + " kills " + need(lastMob, "no mob spawned").getName().getString());
                lastMob.hurt(new DamageSource(p), lastMob.getHealth());
                lastMob = null;
            }
            case "use" -> {
                inv.selected = Integer.parseInt(w[2]);
                need(inv.getItem(inv.selected).getItem(), "slot " + w[2] + " is empty").use(p.level(), p, InteractionHand.MAIN_HAND);
            }
            case "click" -> need(p.containerMenu, w[0] + " has no menu open").clicked(Integer.parseInt(w[2]), 0, ClickType.PICKUP, p);
            case "inv" -> { for (int i = 0; i < 36; i++) if (!inv.getItem(i).isEmpty()) p.send("inventory slot " + i, inv.getItem(i).toString()); }
            case "clear" -> inv.clearContent();
            default -> {
                if (!line.startsWith(w[0] + " /")) throw new IllegalArgumentException("unknown action: " + line);
                System.out.println(line + " returns " + COMMANDS.execute(line.substring(w[0].length() + 2), new CommandSourceStack(p)));
            }
        }
    }

    public static ServerPlayer join(String name) {
        if (find(name) != null) throw new IllegalArgumentException(name + " is already online");
        ServerPlayer p = new ServerPlayer(SERVER.getLevel(Level.OVERWORLD), new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(UTF_8)), name));
        // Saved attachments are decoded into the new player before the login event is posted, so
        // onLogin already sees earlier progress such as guideGiven.
        SAVED.getOrDefault(name, Map.of()).forEach((type, data) -> p.attachments.put(type, type.codec().decode(data)));
        SERVER.getPlayerList().getPlayers().add(p);
        System.out.println(name + " joined");
        p.refreshTabListName();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    private static void leave(ServerPlayer p) {
        Map<AttachmentType<?>, Object> data = new HashMap<>();
        // Attachments without a codec are not saved, so they are lost on leaving, as NeoForge does
        // not persist attachments that have no serializer.
        p.attachments.forEach((type, value) -> { if (type.codec() != null) data.put(type, save(type, value)); });
        SAVED.put(p.getName().getString(), data);
        SERVER.getPlayerList().getPlayers().remove(p);
        System.out.println(p.getName().getString() + " left; saved " + data.values());
    }

    /** Adds the mob at the centre of block X, 64, Z, where the join event levels it, and prints what it became. */
    public static Mob spawn(Mob mob, double x, double z) {
        mob.setPos(x + 0.5, 64, z + 0.5);
        ((ServerLevel) mob.level()).addFreshEntity(mob);
        AttributeInstance damage = mob.getAttribute(Attributes.ATTACK_DAMAGE);
        System.out.println("spawned " + mob.getName().getString() + " in " + mob.level().dimension().location() + ": health " + mob.getHealth()
                + ", attack " + (damage == null ? "none" : damage.getBaseValue()) + ", speed " + mob.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue()
                + (mob.glowing ? ", glowing " : " ") + mob.effects);
        return lastMob = mob;
    }

    /** The mob hits the player with its attack damage; a player who dies respawns with what survives death. */
    private static void hit(ServerPlayer p, Mob mob) {
        p.hurt(new DamageSource(mob), (float) need(mob.getAttribute(Attributes.ATTACK_DAMAGE), mob.getName().getString() + " cannot attack").getBaseValue());
        p.send("health", p.getHealth() + "/" + p.getMaxHealth());
        if (p.getHealth() > 0) return;
        ServerPlayer again = new ServerPlayer(SERVER.getLevel(Level.OVERWORLD), p.getGameProfile());
        // Only copyOnDeath attachments reach the respawned player, and each one passes through an
        // encode and a decode, so any field the codec skips, such as streak, starts over.
        p.attachments.forEach((type, value) -> { if (type.copyOnDeath()) again.attachments.put(type, type.codec().decode(save(type, value))); });
        List<ServerPlayer> players = SERVER.getPlayerList().getPlayers();
        players.set(players.indexOf(p), again);
        again.send("respawned", "health " + again.getHealth());
    }

    @SuppressWarnings("unchecked")
    private static <T> Object save(AttachmentType<T> type, Object value) { return type.codec().encode((T) value); }

    public static ServerPlayer find(String name) {
        return SERVER.getPlayerList().getPlayers().stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElse(null);
    }

    private static <T> T need(T value, String otherwise) {
        if (value == null) throw new IllegalArgumentException(otherwise);
        return value;
    }
}
