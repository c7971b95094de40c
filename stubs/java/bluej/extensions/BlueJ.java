/*
 * Stand-in for BlueJ's extension API (the host's class BlueJ), not BlueJ's own code: it keeps the
 * extension properties in memory and answers BlueJ's properties from Java system properties.
 */
package bluej.extensions;

import java.util.HashMap;
import java.util.Map;

import bluej.extensions.event.PackageListener;

public class BlueJ
{
    private final Map<String, String> erweiterungsEigenschaften = new HashMap<String, String>();
    private MenuGenerator menuGenerator;
    private PreferenceGenerator preferenceGenerator;

    /** The stand-in sends no package events, so the listener is not kept. */
    public void addPackageListener(PackageListener listener)
    {
    }

    public void setMenuGenerator(MenuGenerator menuGenerator)
    {
        this.menuGenerator = menuGenerator;
    }

    public MenuGenerator getMenuGenerator()
    {
        return menuGenerator;
    }

    public void setPreferenceGenerator(PreferenceGenerator preferenceGenerator)
    {
        this.preferenceGenerator = preferenceGenerator;
    }

    public PreferenceGenerator getPreferenceGenerator()
    {
        return preferenceGenerator;
    }

    /** BlueJ's own properties (bluej.language, bluej.editor.fontsize) come from system properties. */
    public String getBlueJPropertyString(String property, String def)
    {
        return System.getProperty(property, def);
    }

    public String getExtensionPropertyString(String property, String def)
    {
        String wert = erweiterungsEigenschaften.get(property);
        return wert == null ? def : wert;
    }

    public void setExtensionPropertyString(String property, String value)
    {
        erweiterungsEigenschaften.put(property, value);
    }
}
