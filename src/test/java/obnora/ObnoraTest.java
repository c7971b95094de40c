/*
 * Checks the extension's start-up per language: each test sets BlueJ's language, starts Obnora and
 * compares its name and description with the texts of that language file.
 */
package obnora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import bluej.extensions.BlueJ;
import obnora.controller.Einstellungen;
import obnora.view.MenueEintrag;

/** Start: startup meldet Men&uuml; und Einstellungen an, Name und Beschreibung kommen aus der Sprachdatei. */
public class ObnoraTest
{
    /**
     * Clears the language after each test so the next one starts without it.
     */
    @AfterEach
    public void spracheZuruecksetzen()
    {
        System.clearProperty("bluej.language");
    }

    /**
     * Sets the language before the BlueJ object exists, then requires that startup registered the
     * menu entry and the preferences before returning the started extension.
     */
    private Obnora starten(String sprache)
    {
        System.setProperty("bluej.language", sprache);
        BlueJ bluej = new BlueJ();
        Obnora obnora = new Obnora();
        obnora.startup(bluej);
        assertTrue(bluej.getMenuGenerator() instanceof MenueEintrag);
        assertTrue(bluej.getPreferenceGenerator() instanceof Einstellungen);
        return obnora;
    }

    @Test
    public void startupMeldetAnUndSprichtBlueJsSprache()
    {
        Obnora deutsch = starten("german");
        assertEquals("Obnora", deutsch.getName());
        assertTrue(deutsch.getDescription().startsWith("Zeigt eine Klasse als Klassenkarte"));
        assertTrue(starten("english").getDescription().startsWith("Shows a class as a class card"));
        // Eine Sprache ohne eigene Datei f\u00e4llt auf Englisch zur\u00fcck.
        assertTrue(starten("klingonisch").getDescription().startsWith("Shows a class as a class card"));
    }
}
