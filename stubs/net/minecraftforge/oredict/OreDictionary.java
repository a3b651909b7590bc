// Host stand-in.
package net.minecraftforge.oredict;

import java.util.*;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    private static final List<String> names = new ArrayList<>();
    private static final Map<List<Object>, Set<Integer>> ids = new HashMap<>();

    public static void registerOre(String name, ItemStack ore) {
        if (!names.contains(name)) names.add(name);
        ids.computeIfAbsent(key(ore), k -> new TreeSet<>()).add(names.indexOf(name));
    }

    public static int[] getOreIDs(ItemStack stack) {
        // Matches exact item and meta; the game also counts wildcard-meta registrations.
        return ids.getOrDefault(key(stack), new TreeSet<>()).stream().mapToInt(Integer::intValue).toArray();
    }

    public static String getOreName(int id) { return names.get(id); }
    private static List<Object> key(ItemStack stack) { return Arrays.asList(stack.func_77973_b(), stack.func_77952_i()); }
}
