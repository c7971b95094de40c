package obnora.controller;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hilfsfunktionen f&uuml;r die Texte der ctxt-Datei.
 */
public class UDFHelper
{
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * Wandelt jede Unicode-Zeichenkette der Form \\uXXXX in ihr Zeichen um, z.B. \\u00FC in &uuml;.
     * @param text Der Text mit Unicode-Zeichenketten.
     * @return Der umgewandelte Text.
     */
    public static String unicodeConverter(String text)
    {
        Matcher treffer = UNICODE.matcher(text);
        StringBuffer ergebnis = new StringBuffer();
        while (treffer.find())
        {
            char zeichen = (char) Integer.parseInt(treffer.group(1), 16);
            treffer.appendReplacement(ergebnis, Matcher.quoteReplacement(String.valueOf(zeichen)));
        }
        treffer.appendTail(ergebnis);
        return ergebnis.toString();
    }
}
