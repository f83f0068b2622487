package ba.blicnet.glassrpske.util;

/**
 * Serbian Latin to Cyrillic. The digraphs lj, nj and dž are matched before single letters, the
 * letter case is kept, and characters outside the alphabet pass through unchanged.
 */
public class StringsToStrings {

    private static final String[] LATINICA = {"lj", "nj", "dž", "a", "b", "c", "č", "ć", "d", "đ", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "r", "s", "š", "t", "u", "v", "z", "ž"};
    private static final String[] CIRILICA = {"љ", "њ", "џ", "а", "б", "ц", "ч", "ћ", "д", "ђ", "е", "ф", "г", "х", "и", "ј", "к", "л", "м", "н", "о", "п", "р", "с", "ш", "т", "у", "в", "з", "ж"};

    public static String lat2cir(String tekst) {
        StringBuilder rezultat = new StringBuilder();
        int i = 0;
        while (i < tekst.length()) {
            String slovo = String.valueOf(tekst.charAt(i));
            int duzina = 1;
            for (int j = 0; j < LATINICA.length; j++) {
                String lat = LATINICA[j];
                if (tekst.regionMatches(true, i, lat, 0, lat.length())) {
                    slovo = Character.isUpperCase(tekst.charAt(i)) ? CIRILICA[j].toUpperCase() : CIRILICA[j];
                    duzina = lat.length();
                    break;
                }
            }
            rezultat.append(slovo);
            i += duzina;
        }
        return rezultat.toString();
    }
}
