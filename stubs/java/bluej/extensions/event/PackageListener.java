/*
 * Stand-in for BlueJ's extension API (listener for opened and closing packages), not BlueJ's own code.
 */
package bluej.extensions.event;

public interface PackageListener
{
    void packageOpened(PackageEvent event);

    void packageClosing(PackageEvent event);
}
