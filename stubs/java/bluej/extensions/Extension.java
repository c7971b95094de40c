/*
 * Stand-in for BlueJ's extension API (the base class of an extension), not BlueJ's own code.
 */
package bluej.extensions;

import java.net.URL;

public abstract class Extension
{
    public abstract void startup(BlueJ bluej);

    public abstract boolean isCompatible();

    public abstract String getVersion();

    public abstract String getName();

    public abstract String getDescription();

    public abstract URL getURL();
}
