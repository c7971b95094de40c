/*
 * Tests the preferences panel against a fresh BlueJ store: moving the slider must write a fixed
 * value pattern per stage, a stored mix matching no stage falls back to stage 0, and the expert
 * view's checkboxes are saved and disabled in the signature view. The helpers find components by
 * type or by their German label.
 */
package obnora.controller;

import static obnora.view.KlassenkarteTest.alle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import bluej.extensions.BlueJ;

/** Die Einstellungen in der einfachen Ansicht (Schieberegler) und in der Expertenansicht. */
public class EinstellungenTest
{
    /**
     * Order matters: gespeichert concatenates the stored values in this order, so each character
     * of a STUFEN string belongs to one key; in stage 0, 1000001000, only ATTRIBUTE_ANZEIGEN and
     * PARAMETERNAMEN_ANZEIGEN are 1.
     */
    private static final String[] SCHLUESSEL = { "ATTRIBUTE_ANZEIGEN", "ATTRIBUTE_TYP", "ATTRIBUTE_ALLE",
        "ATTRIBUTE_SICHTBARKEIT", "KONSTANTEN_ANZEIGEN", "KONSTRUKTOREN_ANZEIGEN", "PARAMETERNAMEN_ANZEIGEN",
        "TYPEN_ANZEIGEN", "NICHT_PUBLIC_METHODEN_ANZEIGEN", "METHODEN_SICHTBARKEIT" };

    /** Die gespeicherten Werte der Stufen 0 bis 3, in der Reihenfolge von SCHLUESSEL. */
    private static final String[] STUFEN = { "1000001000", "1001001011", "1101000101", "1111011101" };

    /**
     * The checkbox lookups compare German labels, so the language is set before any panel is
     * built.
     */
    @BeforeAll
    public static void deutsch()
    {
        System.setProperty("bluej.language", "german");
    }

    @AfterAll
    public static void spracheZuruecksetzen()
    {
        System.clearProperty("bluej.language");
    }

    /**
     * An unsaved key reads as '-', so any missing value breaks the comparison with STUFEN.
     */
    private static String gespeichert(BlueJ bluej)
    {
        String werte = "";
        for (String schluessel : SCHLUESSEL) {
            werte += bluej.getExtensionPropertyString(schluessel, "-");
        }
        return werte;
    }

    private static JSlider regler(Einstellungen einstellungen)
    {
        return alle(einstellungen.getPanel(), JSlider.class).get(0);
    }

    private static JCheckBox box(Einstellungen einstellungen, String text)
    {
        for (JCheckBox box : alle(einstellungen.getPanel(), JCheckBox.class)) {
            if (box.getText().equals(text)) {
                return box;
            }
        }
        throw new AssertionError("keine Checkbox " + text);
    }

    /**
     * Each stage must write its pattern, and a new Einstellungen on the same store must show that
     * stage on its slider again.
     */
    @Test
    public void jedeStufeSpeichertIhreVorgabeUndWirdWiedererkannt()
    {
        BlueJ bluej = new BlueJ();
        JSlider regler = regler(new Einstellungen(bluej));
        for (int stufe = 3; stufe >= 0; stufe--) {
            regler.setValue(stufe);
            assertEquals(STUFEN[stufe], gespeichert(bluej), "Stufe " + stufe);
            assertEquals(stufe, regler(new Einstellungen(bluej)).getValue());
        }
    }

    /**
     * TYPEN_ANZEIGEN alone matches no stage; the panel resets to stage 0 and writes its values,
     * where TYPEN_ANZEIGEN, the eighth character, is 0, so typenAnzeigen is false.
     */
    @Test
    public void eineMischungOhneStufeWirdAufStufeNullGesetzt()
    {
        BlueJ bluej = new BlueJ();
        bluej.setExtensionPropertyString("TYPEN_ANZEIGEN", "1");
        Einstellungen einstellungen = new Einstellungen(bluej);
        assertEquals(0, regler(einstellungen).getValue());
        assertEquals(STUFEN[0], gespeichert(bluej));
        assertFalse(einstellungen.typenAnzeigen());
    }

    @Test
    public void expertenansichtZeigtDieCheckboxenUndOkSpeichertSie()
    {
        BlueJ bluej = new BlueJ();
        Einstellungen einstellungen = new Einstellungen(bluej);
        // The simple view shows three checkboxes; switching to the expert view shows thirteen.
        assertEquals(3, alle(einstellungen.getPanel(), JCheckBox.class).size());
        box(einstellungen, "Expertenansicht").doClick();
        assertEquals(13, alle(einstellungen.getPanel(), JCheckBox.class).size());
        box(einstellungen, "keine Attribute").doClick();
        box(einstellungen, "Konstruktoren").doClick();
        einstellungen.saveValues();
        assertEquals("1", bluej.getExtensionPropertyString("EXPERTEN_ANSICHT", "-"));
        assertEquals("0", bluej.getExtensionPropertyString("ATTRIBUTE_ANZEIGEN", "-"));
        assertEquals("1", bluej.getExtensionPropertyString("KONSTRUKTOREN_ANZEIGEN", "-"));

        // After the attribute option is clicked back, switching to the signature view must disable
        // these four options and every one labelled Sichtbarkeit, while einfacher Typ stays
        // enabled; a second click enables the four again.
        box(einstellungen, "keine Attribute").doClick();
        box(einstellungen, "Signaturansicht").doClick();
        String[] gesperrt = { "Farbige Sichtbarkeiten", "Typ anzeigen", "Eingangsparameternamen", "Typen anzeigen" };
        for (String text : gesperrt) {
            assertFalse(box(einstellungen, text).isEnabled(), text);
        }
        for (JCheckBox sichtbarkeit : alle(einstellungen.getPanel(), JCheckBox.class)) {
            if (sichtbarkeit.getText().equals("Sichtbarkeit")) {
                assertFalse(sichtbarkeit.isEnabled());
            }
        }
        assertTrue(box(einstellungen, "einfacher Typ").isEnabled());
        box(einstellungen, "Signaturansicht").doClick();
        for (String text : gesperrt) {
            assertTrue(box(einstellungen, text).isEnabled(), text);
        }
    }
}
