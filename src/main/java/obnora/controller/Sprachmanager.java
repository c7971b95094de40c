package obnora.controller;

import bluej.extensions.BlueJ;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * H&auml;lt die Texte der Erweiterung in der Sprache bereit, die in BlueJ eingestellt ist.
 * Die Texte stehen in einer Sprachdatei, die nach BlueJs Sprache benannt ist (z.B. german.properties);
 * f&uuml;r eine Sprache ohne eigene Datei gilt die englische.
 */
public class Sprachmanager
{
    private static final String SPRACHPFAD = "/res/sprache/";
    private static Sprachmanager instanz;

    private BlueJ bluej;
    private Properties texte = new Properties();

    /**
     * Liest die Sprachdatei zu BlueJs eingestellter Sprache ein.
     * @param bluej Eine BlueJ Instanz
     */
    private Sprachmanager(BlueJ bluej)
    {
        this.bluej = bluej;
        String sprache = bluej.getBlueJPropertyString("bluej.language", "english");
        InputStream datei = Sprachmanager.class.getResourceAsStream(SPRACHPFAD + sprache + ".properties");
        if (datei == null)
        {
            datei = Sprachmanager.class.getResourceAsStream(SPRACHPFAD + "english.properties");
        }
        try (InputStreamReader leser = new InputStreamReader(datei, "UTF-8"))
        {
            texte.load(leser);
        }
        catch (IOException e)
        {
            System.out.println(e);
        }
    }

    /**
     * Gibt den Sprachmanager zur BlueJ Instanz zur&uuml;ck; er wird nur einmal erzeugt.
     * @param bluej Eine BlueJ Instanz
     * @return Der Sprachmanager
     */
    public static Sprachmanager instanzGeben(BlueJ bluej)
    {
        if (instanz == null || instanz.bluej != bluej)
        {
            instanz = new Sprachmanager(bluej);
        }
        return instanz;
    }

    /**
     * Gibt den Text zum Schl&uuml;ssel in der eingestellten Sprache zur&uuml;ck.
     * @param schluessel Der Schl&uuml;ssel, z.B. obnora.name
     * @return Der Text
     */
    public String stringGeben(String schluessel)
    {
        return texte.getProperty(schluessel);
    }
}
