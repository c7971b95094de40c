/*
 * Tests type formatting on this class's own fields and ctxt reading on the Tier fixture, including
 * a missing ctxt file.
 */
package obnora.controller.aufbereiter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import karte.Tier;

/** Die Regeln unter der Klassenkarte: Typen aufbereiten und die ctxt-Datei lesen. */
public class AufbereiterTest
{
    /**
     * These fields exist only to be read by typ through reflection.
     */
    int[][] zahlen;
    String[][] woerter;
    Map<String, List<Integer>> tabelle;
    List<String[]> listeVonFeldern;
    List<String>[] feldVonListen;

    /**
     * Formats the declared type of one field of this class.
     */
    private static String typ(String attribut) throws Exception
    {
        return new AttributeAufbereiter(AufbereiterTest.class.getDeclaredField(attribut)).typGeben();
    }

    @Test
    public void typenVonFeldernUndGenerics() throws Exception
    {
        assertEquals("int[][]", typ("zahlen"));
        assertEquals("String[][]", typ("woerter"));
        // Generic arguments are joined without a space after the comma.
        assertEquals("Map<String,List<Integer>>", typ("tabelle"));
        assertEquals("List<String[]>", typ("listeVonFeldern"));
        assertEquals("List<String>[]", typ("feldVonListen"));
    }

    @Test
    public void ctxtDateiLesen() throws Exception
    {
        // Tier.ctxt is found on the classpath next to Tier.class.
        CtxtDateiAufbereiter ctxt = new CtxtDateiAufbereiter(Tier.class.getResource("Tier.ctxt").toURI());
        // Signatures are looked up in the escaped form, with a backslash before each space.
        assertArrayEquals(new String[] { "von", "bis" }, ctxt.parameterNamenGeben("int[][]\\ zaehlen(long,\\ long)"));
        assertEquals("\\n\\ F\u00fcttert\\ das\\ Tier,\\ menge\\ =\\ Portionen.\\n",
            ctxt.kommentarGeben("void\\ fuettern(String[],\\ int)"));
        // Eine leere params-Zeile setzt keine Namen, und ohne text-Zeile bleibt der Kommentar leer.
        assertNull(ctxt.parameterNamenGeben("String\\ nameGeben()"));
        assertEquals("", ctxt.kommentarGeben("int\\ anzahlGeben()"));

        // Without a ctxt file no names are found; with every flag false, parameterGeben stops at
        // fuettern's first parameter and returns an empty string.
        CtxtDateiAufbereiter fehlt = new CtxtDateiAufbereiter(new File("gibt-es-nicht.ctxt").toURI());
        MethodenAufbereiter weder = new MethodenAufbereiter(Tier.class.getDeclaredMethod("fuettern", String[].class,
            int.class), fehlt);
        assertEquals("", weder.parameterGeben(false, false, false));
    }
}
