package obnora;

import bluej.extensions.BlueJ;
import bluej.extensions.Extension;
import bluej.extensions.event.PackageEvent;
import bluej.extensions.event.PackageListener;

import java.net.MalformedURLException;
import java.net.URL;

import obnora.controller.Einstellungen;
import obnora.controller.Sprachmanager;
import obnora.view.MenueEintrag;

/**
 * Die Bootklasse der Erweiterung.
 * Hier wird festgelegt, wo Obnora zu finden ist.
 * 
 * @version 2010.12.17
 */
public class Obnora extends Extension implements PackageListener
{
    /**
     * Set only in startup. getName and getDescription read it, so they rely on startup having run
     * first; before that this field is still null.
     */
    private Sprachmanager sprachmanager;

    /**
     * Wird zum Start der Erweiterung durch BlueJ aufgerufen.
     * @param bluej Eine BlueJ Instanz
     */
    @Override
    public void startup(BlueJ bluej) 
    {
        bluej.addPackageListener(this);    
        MenueEintrag kontextMenue = new MenueEintrag(bluej);
        bluej.setMenuGenerator(kontextMenue);
        Einstellungen einstellungen = new Einstellungen(bluej);
        bluej.setPreferenceGenerator(einstellungen);
        // Must come after the menu and preference generators are set, because nothing here depends
        // on it until BlueJ asks for the name or description.
        sprachmanager = Sprachmanager.instanzGeben(bluej);
    }

    /**
     * Entspricht dem Interface PackageListener
     * @param ev Ein PackageEvent
     * Wird nicht verwendet.
     */
    @Override
    public void packageOpened(PackageEvent ev) {
    }

    /**
     * Entspricht dem Interface PackageListener
     * @param ev Ein PackageEvent                      
     * Wird nicht verwendet.
     */
    @Override
    public void packageClosing(PackageEvent ev) {
    }
    
    /**
     * Die Erweiterung ist immer kompatibel.
     * @return Ob es zu der gewünschten BlueJ-Version kompatibel ist.
     */
    @Override
    public boolean isCompatible()
    {
        // Reports compatibility with every BlueJ version, without any check.
        return true;
    }
    
    /**
     * Erzeugte Version der Erweiterung
     * @return Version der Erweiterung
     */
    public String getVersion() {
        return "2010.12.17";
    }
    
    /**
     * Der Name der Erweiterung
     * @return Name der Erweiterung
     */
    public String getName() {
        return sprachmanager.stringGeben("obnora.name");
    }
    
    /**
     * Welche Funktion hat diese Erweiterung
     * @return Beschreibung
     */
    public String getDescription() {
        return sprachmanager.stringGeben("obnora.beschreibung");
    }
    
    /**
     * Wo findet man Informationen zur Erweiterung
     * @return Informationen zur Erweiterung
     */
    public URL getURL() {
        try {
            return new URL("http://erweiterung.example");
        } catch (MalformedURLException e) {
            // Returns null when the fixed address cannot be parsed, so callers get no URL instead
            // of an exception.
            return null;
        }
    }
    
    /**
     * Eine leere Main Methode.
     * @param args Parameter
     */
    public static void main(String[] args) {
    }
}
