/*
 * Builds Bukkit ItemStacks through overloaded constructors: each creates the stack from a
 * material, an amount and a byte data value, then writes display name, enchantments, lore, leather
 * color or skull owner into one of three meta objects held in fields. The caller must finish with
 * the build method that matches the constructor used, since each build method copies just one of
 * those metas onto the stack. Constructors with a Color fill the leather meta, those with a skull
 * owner fill the skull meta, the bare Material one fills none, and all others fill the plain meta.
 */
package me.ElreLor.SimpleGamemodes.api;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemAPI {

    /**
     * The stack each constructor creates; all four build methods return this same instance, so
     * repeated build calls hand back one shared object rather than copies.
     */
    ItemStack itemStack;
    /**
     * Plain meta, set only by constructors without a Color or skull owner and applied only by
     * build(); it stays null otherwise.
     */
    ItemMeta itemMeta;
    /**
     * Set only by the Color constructors and applied only by buildLeather(); it stays null
     * otherwise.
     */
    LeatherArmorMeta leatherArmorMeta;
    /**
     * Set only by the skull owner constructors and applied only by buildSkull(); it stays null
     * otherwise.
     */
    SkullMeta skullMeta;

    //öffentliche API die durch ein Constructor das Erstellen von neuen Items
    //vereinfacht!

    public ItemAPI(String displayname, Material material, byte subid, int amount){
        // The byte subid widens to the short data value with its sign kept, so a byte of -1
        // arrives as -1, not 255.
        this.itemStack = new ItemStack(material,amount,subid);
        // Edits go to the meta held in the field and reach the stack only when build() writes it
        // back with setItemMeta.
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant, String lore1){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        // Passing true lets the level exceed the enchantment's normal maximum, so a level of 10 is
        // kept; a null Integer level throws NullPointerException when unboxed.
        itemMeta.addEnchant(tenchant,lvenchant,true);
        // Each constructor builds a fresh lore list with entries in argument order, one tooltip
        // line per entry; null strings are stored as given.
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        itemMeta.setLore(lore);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant, String lore1, String lore2, String lore3 , String lore4){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        itemMeta.addEnchant(tenchant,lvenchant,true);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        lore.add(lore2);
        lore.add(lore3);
        // With lore1 to lore4 as "a", "b", "c", "d" the tooltip shows a, b, c, d from top to
        // bottom.
        lore.add(lore4);
        itemMeta.setLore(lore);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant, String lore1, String lore2){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        itemMeta.addEnchant(tenchant,lvenchant,true);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        lore.add(lore2);
        itemMeta.setLore(lore);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Color color, String lore1){
        this.itemStack = new ItemStack(material,amount,subid);
        // The cast requires a material whose meta is a LeatherArmorMeta, such as leather armor;
        // any other material makes this throw ClassCastException.
        leatherArmorMeta = (LeatherArmorMeta) itemStack.getItemMeta();
        // Color is set on the leather meta only, so it shows only after buildLeather() applies
        // that meta.
        leatherArmorMeta.setColor(color);
        leatherArmorMeta.setDisplayName(displayname);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        leatherArmorMeta.setLore(lore);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Color color){
        this.itemStack = new ItemStack(material,amount,subid);
        leatherArmorMeta = (LeatherArmorMeta) itemStack.getItemMeta();
        leatherArmorMeta.setColor(color);
        leatherArmorMeta.setDisplayName(displayname);
    }

    /**
     * Leather variant with one enchantment; the level is again unrestricted and must not be null.
     */
    public ItemAPI(String displayname, Material material, byte subid, int amount, Color color, Enchantment tenchant, Integer lvenchant){
        this.itemStack = new ItemStack(material,amount,subid);
        leatherArmorMeta = (LeatherArmorMeta) itemStack.getItemMeta();
        leatherArmorMeta.setColor(color);
        leatherArmorMeta.setDisplayName(displayname);
        // Enchantment goes onto the leather meta, not itemMeta, so build() would not carry it.
        leatherArmorMeta.addEnchant(tenchant,lvenchant,true);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Color color, Enchantment tenchant, Integer lvenchant, String lore1){
        this.itemStack = new ItemStack(material,amount,subid);
        leatherArmorMeta = (LeatherArmorMeta) itemStack.getItemMeta();
        leatherArmorMeta.setColor(color);
        leatherArmorMeta.setDisplayName(displayname);
        leatherArmorMeta.addEnchant(tenchant,lvenchant,true);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        leatherArmorMeta.setLore(lore);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, String lore1){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        itemMeta.setLore(lore);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, String lore1, String lore2){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        lore.add(lore2);
        itemMeta.setLore(lore);
    }

    public ItemAPI(Material material, byte subid, int amount){
        // No meta is fetched here, so buildNorm() is the matching finisher; the other build
        // methods would pass their still-null meta field to setItemMeta.
        this.itemStack = new ItemStack(material,amount,subid);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        itemMeta.addEnchant(tenchant,lvenchant,true);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant, Enchantment tenchant2, Integer lvenchant2){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        // Enchantments are added one after another in argument order, each with the
        // unrestricted-level flag.
        itemMeta.addEnchant(tenchant,lvenchant,true);
        itemMeta.addEnchant(tenchant2,lvenchant2,true);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant, Enchantment tenchant2, Integer lvenchant2, String lore1){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        itemMeta.addEnchant(tenchant,lvenchant,true);
        itemMeta.addEnchant(tenchant2,lvenchant2,true);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        itemMeta.setLore(lore);
    }

    /**
     * Three enchantments and no lore; every level argument is unboxed, so each must be non-null.
     */
    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant, Enchantment tenchant2, Integer lvenchant2, Enchantment tenchant3, Integer lvenchant3){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        itemMeta.addEnchant(tenchant,lvenchant,true);
        itemMeta.addEnchant(tenchant2,lvenchant2,true);
        itemMeta.addEnchant(tenchant3,lvenchant3,true);
    }

    public ItemAPI(String displayname, Material material, byte subid, int amount, Enchantment tenchant, Integer lvenchant, Enchantment tenchant2, Integer lvenchant2, Enchantment tenchant3, Integer lvenchant3, String lore1){
        this.itemStack = new ItemStack(material,amount,subid);
        this.itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayname);
        itemMeta.addEnchant(tenchant,lvenchant,true);
        itemMeta.addEnchant(tenchant2,lvenchant2,true);
        itemMeta.addEnchant(tenchant3,lvenchant3,true);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        itemMeta.setLore(lore);
    }

    public ItemAPI(String displayname, String skullOwner, int amount) {
        // Material and the fixed data value 3 are set here regardless of input; only name, owner,
        // amount and lore vary between the skull constructors.
        itemStack = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
        skullMeta = (SkullMeta) itemStack.getItemMeta();
        skullMeta.setDisplayName(displayname);
        // The owner is passed as a name string and stored on the skull meta, which reaches the
        // stack only through buildSkull().
        skullMeta.setOwner(skullOwner);
    }

    public ItemAPI(String displayname, String skullOwner, int amount, String lore1) {
        itemStack = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
        skullMeta = (SkullMeta) itemStack.getItemMeta();
        skullMeta.setDisplayName(displayname);
        skullMeta.setOwner(skullOwner);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        // Lore here lands on the skull meta, so build() would drop it while buildSkull() applies
        // it.
        skullMeta.setLore(lore);
    }

    public ItemAPI(String displayname, String skullOwner, int amount, String lore1, String lore2) {
        itemStack = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
        skullMeta = (SkullMeta) itemStack.getItemMeta();
        skullMeta.setDisplayName(displayname);
        skullMeta.setOwner(skullOwner);
        List<String> lore = new LinkedList<String>();
        lore.add(lore1);
        lore.add(lore2);
        skullMeta.setLore(lore);
    }

    /**
     * Fits the constructors that filled itemMeta; after a Color, skull or bare constructor
     * itemMeta is null and that null is what gets passed to setItemMeta.
     */
    public ItemStack build(){
        this.itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Fits only the Color constructors, the only ones that set leatherArmorMeta.
     */
    public ItemStack buildLeather(){
        this.itemStack.setItemMeta(leatherArmorMeta);
        return itemStack;
    }

    /**
     * Returns the stack without applying any meta, so a name, lore or enchantment set by another
     * constructor is not written here; it is the finisher for the bare Material constructor.
     */
    public ItemStack buildNorm(){
        return itemStack;
    }

    /**
     * Fits only the skull owner constructors, the only ones that set skullMeta.
     */
    public ItemStack buildSkull() {
        itemStack.setItemMeta(skullMeta);
        return itemStack;
    }

}
