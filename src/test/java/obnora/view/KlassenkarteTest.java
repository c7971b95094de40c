/*
 * Exercises the class card as a user opens it: each test writes extension properties into a new
 * BlueJ object, clicks the class menu item that MenueEintrag builds for a class, and collects the
 * JLabel rows of the new Anzeigefeld frame. Helpers turn rows into texts, pick one row by its
 * text, and send synthetic mouse events. With these the tests check row order, icon colours, the
 * comment window and the clipboard. After every test all frames are disposed, so no window stays
 * open into the next test.
 */
package obnora.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import karte.Ohne;
import karte.Tier;

/** Die Klassenkarte, ge&ouml;ffnet &uuml;ber den Men&uuml;eintrag, wie BlueJ ihn aufruft. */
public class KlassenkarteTest
{
    /** Alles an: Expertenansicht mit allen Attributen, Typen, Sichtbarkeiten, Konstanten und Konstruktoren. */
    private static final String[] ALLES = { "EXPERTEN_ANSICHT", "1", "ATTRIBUTE_TYP", "1", "ATTRIBUTE_ALLE", "1",
        "ATTRIBUTE_SICHTBARKEIT", "1", "KONSTANTEN_ANZEIGEN", "1", "KONSTRUKTOREN_ANZEIGEN", "1", "TYPEN_ANZEIGEN", "1",
        "NICHT_PUBLIC_METHODEN_ANZEIGEN", "1", "METHODEN_SICHTBARKEIT", "1" };

    /** Alle Komponenten einer Art unterhalb des Containers, in Anzeigereihenfolge. */
    public static <T> List<T> alle(Container container, Class<T> art)
    {
        // Collects depth first, so rows come out in the order the container tree lists them.
        // JLabel is itself a Container, so the search also descends into each label, which adds
        // nothing when a label has no children.
        List<T> gefunden = new ArrayList<T>();
        for (Component komponente : container.getComponents()) {
            if (art.isInstance(komponente)) {
                gefunden.add(art.cast(komponente));
            }
            if (komponente instanceof Container) {
                gefunden.addAll(alle((Container) komponente, art));
            }
        }
        return gefunden;
    }

    @AfterEach
    public void fensterSchliessen()
    {
        // Frame.getFrames also lists frames that were disposed earlier; disposing them again does
        // no harm.
        for (Frame fenster : Frame.getFrames()) {
            fenster.dispose();
        }
    }

    private static List<JLabel> karteOeffnen(Class<?> klasse, String... einstellungen)
    {
        BlueJ bluej = new BlueJ();
        // Settings arrive as name/value pairs, so the loop steps by two. An array of odd length
        // throws ArrayIndexOutOfBoundsException at its last name.
        for (int i = 0; i < einstellungen.length; i += 2) {
            bluej.setExtensionPropertyString(einstellungen[i], einstellungen[i + 1]);
        }
        // Snapshot of the frames that already exist, because a test may open the card twice, as
        // sichtbarkeitenFarbigOderSchwarzWeiss does. Only a frame missing from this set counts as
        // the card just opened.
        HashSet<Frame> vorher = new HashSet<Frame>(Arrays.asList(Frame.getFrames()));
        // doClick fires the item's action listeners on the calling thread, so the card exists when
        // the loop below runs.
        new MenueEintrag(bluej).getClassMenuItem(new BClass(klasse)).doClick();
        for (Frame fenster : Frame.getFrames()) {
            if (fenster instanceof Anzeigefeld && !vorher.contains(fenster)) {
                assertTrue(fenster.isVisible());
                assertEquals(klasse.getName(), fenster.getTitle());
                return alle((Anzeigefeld) fenster, JLabel.class);
            }
        }
        // Reached only when the click created no new Anzeigefeld frame. A new frame that is hidden
        // or has the wrong title fails the assertions above instead.
        throw new AssertionError("keine Klassenkarte");
    }

    private static List<String> texte(List<JLabel> zeilen)
    {
        List<String> texte = new ArrayList<String>();
        for (JLabel zeile : zeilen) {
            texte.add(zeile.getText());
        }
        return texte;
    }

    private static JLabel zeile(List<JLabel> zeilen, String text)
    {
        // indexOf gives -1 for a missing text, so get throws instead of returning null. When two
        // rows share a text, the first one wins.
        return zeilen.get(texte(zeilen).indexOf(text));
    }

    private static void druecken(Component komponente, int art, int taste)
    {
        // Presses at point (2, 2) with no modifiers and a click count of 1, and is no popup
        // trigger. dispatchEvent hands the event straight to the component's listeners.
        komponente.dispatchEvent(new MouseEvent(komponente, art, System.currentTimeMillis(), 0, 2, 2, 1, false, taste));
    }

    /** Pr&uuml;ft die Zeilen; die Konstruktoren ab <code>von</code> kommen in der Reihenfolge der Reflection. */
    private static void zeilenPruefen(List<String> texte, int von, List<String> erwartet, String... konstruktoren)
    {
        // The total must equal the expected non-constructor rows plus the constructors; on failure
        // the message lists every text.
        assertEquals(erwartet.size() + konstruktoren.length, texte.size(), texte.toString());
        // Cuts out the constructor block. With von 6 and three constructors, rows 6 to 8 of 15 are
        // removed, which leaves the 12 rows expected in
        // umlKarteMitAllemInDerReihenfolgeDerVergleicher.
        List<String> ohneKonstruktoren = new ArrayList<String>(texte.subList(0, von));
        ohneKonstruktoren.addAll(texte.subList(von + konstruktoren.length, texte.size()));
        assertEquals(erwartet, ohneKonstruktoren);
        // Compared as sets, because the order in which reflection lists constructors is not fixed.
        assertEquals(new HashSet<String>(Arrays.asList(konstruktoren)),
            new HashSet<String>(texte.subList(von, von + konstruktoren.length)));
    }

    @Test
    public void umlKarteMitDenVorgaben()
    {
        // With no settings, the card lists the title, three attributes, an ellipsis row and three
        // methods, all without types.
        assertEquals(Arrays.asList("Tier", "gewicht", "name", "anzahl", "...", "anzahlGeben()", "fuettern(futter, menge)",
            "nameGeben()"), texte(karteOeffnen(Tier.class)));
    }

    @Test
    public void umlKarteMitAllemInDerReihenfolgeDerVergleicher()
    {
        // The constructors start at row 6, right after the title and five attributes and before
        // the six methods.
        zeilenPruefen(texte(karteOeffnen(Tier.class, ALLES)), 6, Arrays.asList("Tier", "BEINE : int", "gewicht : double",
            "name : String", "anzahl : int", "mutter : Tier", "anzahlGeben() : int",
            "fuettern(futter : String[], menge : int) : void", "nameGeben() : String", "wiegen() : void",
            "bewegen(schritte : int) : void", "zaehlen(von : long, bis : long) : int[][]"),
            "Tier(name : String, gewicht : double)", "Tier(mutter : Tier)", "Tier()");
    }

    @Test
    public void ohneAttributeUndParameternamenNurNichtPrivateKonstruktoren()
    {
        // Attributes are hidden, so the constructors follow the title at row 1. The private
        // constructor Tier() is not among them.
        zeilenPruefen(texte(karteOeffnen(Tier.class, "EXPERTEN_ANSICHT", "1", "ATTRIBUTE_ANZEIGEN", "0",
            "KONSTRUKTOREN_ANZEIGEN", "1", "PARAMETERNAMEN_ANZEIGEN", "0", "TYPEN_ANZEIGEN", "1")), 1,
            Arrays.asList("Tier", "anzahlGeben() : int", "fuettern(String[], int) : void", "nameGeben() : String"),
            "Tier(String, double)", "Tier(Tier)");
    }

    @Test
    public void ohneCtxtDateiStehenTypenStattNamen()
    {
        // Only parameter types appear for Ohne's constructor, even though no setting hides
        // parameter names.
        assertEquals(Arrays.asList("Ohne", "Ohne(String, int)"),
            texte(karteOeffnen(Ohne.class, "EXPERTEN_ANSICHT", "1", "KONSTRUKTOREN_ANZEIGEN", "1")));
    }

    /** Ob das Symbol der Zeile eine Farbe hat, die nicht grau oder schwarz ist. */
    private static boolean farbig(JLabel zeile)
    {
        // A new ARGB image starts fully transparent, so a nonzero alpha marks a pixel the icon
        // painted. Anything beyond 20 by 20 is cut off.
        BufferedImage bild = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        zeile.getIcon().paintIcon(zeile, bild.getGraphics(), 0, 0);
        boolean gemalt = false;
        boolean farbig = false;
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                int p = bild.getRGB(x, y);
                gemalt |= (p >>> 24) != 0;
                // A painted pixel counts as coloured when its red, green and blue differ:
                // 0xFF808080 is grey, 0xFF3366CC is coloured.
                farbig |= (p >>> 24) != 0 && ((p >> 16 & 255) != (p >> 8 & 255) || (p >> 8 & 255) != (p & 255));
            }
        }
        // Without this check, an icon that paints nothing would pass as not coloured.
        assertTrue(gemalt, zeile.getText());
        return farbig;
    }

    @Test
    public void sichtbarkeitenFarbigOderSchwarzWeiss()
    {
        assertTrue(farbig(zeile(karteOeffnen(Tier.class, ALLES), "name : String")));
        List<JLabel> schwarzWeiss = karteOeffnen(Tier.class, "EXPERTEN_ANSICHT", "1", "FARBIGE_SICHTBARKEITEN", "0",
            "ATTRIBUTE_SICHTBARKEIT", "1", "METHODEN_SICHTBARKEIT", "1");
        assertFalse(farbig(zeile(schwarzWeiss, "name")));
        assertFalse(farbig(zeile(schwarzWeiss, "nameGeben()")));
    }

    @Test
    public void kommentarfensterZeigtDenKommentarUndVerschwindetBeimKlick()
    {
        JLabel methode = zeile(karteOeffnen(Tier.class), "nameGeben()");
        druecken(methode, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
        druecken(methode, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
        Kommentarfenster fenster = null;
        // Keeps the last visible Kommentarfenster. If none is visible, fenster stays null and alle
        // throws NullPointerException.
        for (Frame offen : Frame.getFrames()) {
            if (offen instanceof Kommentarfenster && offen.isVisible()) {
                fenster = (Kommentarfenster) offen;
            }
        }
        JTextArea text = alle(fenster, JTextArea.class).get(0);
        assertEquals(" Gibt den Namen zur\u00fcck.\n Zweite Zeile.\n", text.getText());
        // Jedes Anzeigen desselben Fensters meldet es nicht noch einmal als Zuh\u00f6rer an.
        assertEquals(1, Collections.frequency(Arrays.asList(text.getMouseListeners()), fenster));
        // A single click on the text area hides the comment window again.
        druecken(text, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
        assertFalse(fenster.isVisible());
    }

    @Test
    public void rechteMaustasteKopiertDieZeile() throws Exception
    {
        druecken(zeile(karteOeffnen(Tier.class, ALLES), "fuettern(futter : String[], menge : int) : void"),
            MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3);
        // Right-clicking copies the row's exact text to the system clipboard as a plain string.
        assertEquals("fuettern(futter : String[], menge : int) : void",
            Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    public void signaturansichtZeigtJavaSignaturen()
    {
        // copyOf pads the array with two null slots. Filling them appends the signature switch
        // after all the settings of ALLES.
        String[] signatur = Arrays.copyOf(ALLES, ALLES.length + 2);
        signatur[ALLES.length] = "SIGNATUR_ANSICHT";
        signatur[ALLES.length + 1] = "1";
        // The signature view keeps the same row order as the UML view, again with the constructors
        // at row 6.
        zeilenPruefen(texte(karteOeffnen(Tier.class, signatur)), 6, Arrays.asList("Tier", "public static final int BEINE",
            "double gewicht", "protected String name", "private static int anzahl", "private Tier mutter",
            "public static int anzahlGeben()", "public void fuettern(String[] futter, int menge)",
            "public String nameGeben()", "void wiegen()", "protected abstract void bewegen(int schritte)",
            "private int[][] zaehlen(long von, long bis)"),
            "public Tier(String name, double gewicht)", "protected Tier(Tier mutter)", "private Tier()");
        // Die Filter der Vorgaben gelten auch hier: nur einfache Typen, keine Konstanten, nur \u00f6ffentliche Methoden.
        assertEquals(Arrays.asList("Tier", "double gewicht", "protected String name", "private static int anzahl", "...",
            "public static int anzahlGeben()", "public void fuettern(String[] futter, int menge)",
            "public String nameGeben()"), texte(karteOeffnen(Tier.class, "SIGNATUR_ANSICHT", "1")));
    }
}
