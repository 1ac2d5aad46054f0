package lantador;

import java.util.HashMap;
import java.util.Map;

final class M {
   private static transient String[] strings;
   protected static transient int state;

   static {
      // Spins forever if this class has been renamed.
      while (M.class.getSimpleName().charAt(0) != 'M') {
      }

      initStrings();

      while (!M.class.getName().endsWith("lantador.M")) {
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -641360166)};
   }

   public M() {
   }

   private static final @ArgumentMarker String toLegacyHex(@ArgumentMarker String hex) {
      StringBuilder builder = new StringBuilder(22);
      builder.append('§').append('x');
      char[] digits = hex.substring(1).toCharArray();

      for (int i = 0; i < digits.length; i++) {
         builder.append('§').append(digits[i]);
      }

      return builder.toString();
   }

   public static @ArgumentMarker String translateHexColors(@ArgumentMarker String text) {
      String result = text;
      if (!text.contains(strings[0])) {
         return text;
      } else {
         char[] chars = text.toCharArray();
         StringBuilder builder = new StringBuilder();
         Map<String, String> replacements = new HashMap<>();
         int index = 0;

         // Collect every valid #RRGGBB code together with its legacy form.
         for (char c : chars) {
            int position = index++;
            if (c == '#' && chars.length > position + 6) {
               builder.setLength(0);
               builder.append('#');
               boolean valid = true;

               for (int offset = 1; offset <= 6; offset++) {
                  char digit = chars[position + offset];
                  if (!Character.isDigit(digit) && ('a' > digit || 'f' < digit) && ('A' > digit || 'F' < digit)) {
                     valid = false;
                     break;
                  }

                  builder.append(digit);
               }

               if (valid) {
                  String hex = builder.toString();
                  replacements.put(hex, toLegacyHex(hex));
               }
            }
         }

         for (Map.Entry<String, String> entry : replacements.entrySet()) {
            result = result.replace(entry.getKey(), entry.getValue());
         }

         return result;
      }
   }
}
