package lantador;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.NonNull;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

/*
 * Internal class for fetching item names and some other utilities.
 */
final class ItemNames
{
   // Cached reflection pieces.
   private static transient Class<?> cachedSupportClass, craftItemStackClass, craftInventoryClass,
      nmsItemStackClass, cachedUtilClass;
   
   protected static final transient String craftBukkitPackage;
   protected static final transient String minecraftPackage;
   private static transient String[] lookupStrings;
   protected static transient int state;

   static {
      // Integrity check on the class name.
      while (ItemNames.class.getName().charAt(3) != 't') {}

      initStrings();
      craftBukkitPackage = Bukkit.getServer().getClass().getPackage().getName();
      minecraftPackage = craftBukkitPackage.replace(lookupStrings[16], lookupStrings[17]);
      
      // Integrity check on the class name and modifiers.
      while (ItemNames.class.getName().charAt(5) != 'd' && (ItemNames.class.getModifiers() & 1) == 0) {}
   }
   
   /**
    * Converts the given Bukkit ItemStack to an NMS copy.
    * @param itemStack - Bukkit item stack to convert.
    * @return NMS object.
    */
   public static Object asNmsCopy(@ArgumentMarker ItemStack itemStack) 
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      if (craftItemStackClass == null)
         craftItemStackClass = Class.forName(craftBukkitPackage + lookupStrings[1]);

      Method asNMSCopyMethod = craftItemStackClass.getMethod(lookupStrings[2], ItemStack.class);
      if (nmsItemStackClass == null)
      {
         // Get NMS.
         if (LantaDor.usesUnversionedPackages())
            nmsItemStackClass = Class.forName(lookupStrings[3]);
         else
            nmsItemStackClass = Class.forName(
               minecraftPackage + lookupStrings[4]);
      }
      return asNMSCopyMethod.invoke(null, itemStack);
   }


   /**
    * Returns contents of the given Bukkit inventory.
    */
   public static ItemStack[] getInventoryContents(Inventory inv)
   {
      try
      {
         // Get the NMS inventory.
         Method getMethod = inv.getClass().getMethod(lookupStrings[8]);
         Object nmsInventory = getMethod.invoke(inv);
         Object[] copiedItems = (Object[])nmsInventory.getClass().getField(lookupStrings[9]). get(nmsInventory);

         if (craftInventoryClass == null)
            craftInventoryClass = Class.forName(craftBukkitPackage + lookupStrings[10]);
         if (craftItemStackClass == null)
            craftItemStackClass = Class.forName(craftBukkitPackage + lookupStrings[1]);
         if (nmsItemStackClass == null)
            nmsItemStackClass = LantaDor.usesUnversionedPackages() ? Class.forName(lookupStrings[3]) : Class.forName(minecraftPackage + lookupStrings[4]);
         return toBukkitStacks(copiedItems);
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
   }


   /*
    * Convert the given array of NMS stacks to bukkit stacks.
    */
   public static ItemStack[] toBukkitStacks(Object[] items)
   {
      int cnt = items.length;
      ItemStack[] result = new ItemStack[cnt];

      try
      {
         // Get method.
         Method createMethod = craftItemStackClass.getDeclaredMethod(lookupStrings[0], nmsItemStackClass);
         for (int i = 0; i < cnt; i++)
         {
            Object nmsStack = items[i];
            result[i] = (ItemStack)createMethod.invoke(null, nmsStack);
         }
         return result;
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
   }


   /**
    * Returns a readable name for the given item: a book title, the display name, the name
    * resolved through NMS or the capitalized material name.
    * @param item - Item to check.
    * @return Name.
    */
   static @NonNull String getItemName(@ItemMarker ItemStack item)
   {
      if (item == null)
         return lookupStrings[12];

      String materialName = item.getType().name();
      
      // Special cases by material.
      if (materialName.equals(lookupStrings[13]))
         return lookupStrings[14];
      else if (materialName.equals(lookupStrings[15]))
      {
         ItemMeta itemMeta = item.getItemMeta();
         if (itemMeta instanceof BookMeta)
         {
            BookMeta bm = (BookMeta)itemMeta;
            if (bm.hasTitle())
               return bm.getTitle();
         }
      }
      
      // How about display name?
      ItemMeta itemMeta = item.getItemMeta();
      if (itemMeta.hasDisplayName())
      {
         String displayName = itemMeta.getDisplayName();
         if (displayName != null)
            return displayName;
      }


      // Attempt to convert enum to a readable name.
      materialName = materialName.replace('_', ' ');
      
      // Try resolving the name through the NMS item.
      try
      {
         Object nmsItem = asNmsCopy(item);
         Object result = getNmsItemObject(nmsItem);
         if (result != null)
            return result.toString();
         else
            return capitalizeWords(materialName.toLowerCase());
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      return capitalizeWords(materialName.toLowerCase());
   }


   /*
    * Get the NMS item instance of the given NMS stack, or null if there is none
    * or it is of a filtered class.
    */
   public static Object getNmsItemObject(Object nmsStack)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      Method method = nmsItemStackClass.getMethod(lookupStrings[5]);
      Object nmsItem = method.invoke(nmsStack);
      if (nmsItem == null)
         return nmsItem;

      // Filter out results of certain classes.
      String name = nmsItem.getClass().getSimpleName();
      if (name.equals(lookupStrings[6]) || name.equals(lookupStrings[7]))
         return null;

      return nmsItem;
   }

   /*
    * Decode the lookup strings.
    */
   private static final void initStrings() {
      lookupStrings=new String[]{StringDecoder.bo("", 1653472344), StringDecoder.bo("", -1849696066), 
          StringDecoder.bo("", 936089076), StringDecoder.bo("", -1369676922), 
          StringDecoder.bo("", 1878562658), StringDecoder.bo("", -2063456770), 
          StringDecoder.bo("", -1196429214), StringDecoder.bo("", -1340782402), 
          StringDecoder.bo("", -2049019187), StringDecoder.bo("", 1717974056), 
          StringDecoder.bo("", 1259115513), StringDecoder.bo("", -357592109), 
          StringDecoder.bo("", 1857984364), StringDecoder.bo("", -971821836), 
          StringDecoder.bo("", 1393356601), StringDecoder.bo("", 968150381), 
          StringDecoder.bo("", -298235739), StringDecoder.bo("", 1476042516)}
          ;
   }
   
   

   /*
    * Capitalizes the first characters after each space or the first character for the first word.
    */
   static @NonNull String capitalizeWords(String c)
   {
      if (c == null)
         return lookupStrings[11];
      else if (c.length() <= 1)
         return c.toUpperCase();

      // Get chars.
      char[] chars = c.toCharArray();
      boolean capitalizeChar = true;
      for (int i = 0; i < chars.length; i++)
      {
         char ch = chars[i];
         if (capitalizeChar)
         {
            // Capitalize.
            chars[i] = Character.toUpperCase(ch);
            capitalizeChar = false;
         }

         if (ch == ' ')
            capitalizeChar = true;
      }
      return new String(chars);
   }
}
