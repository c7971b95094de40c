/*
 * Stand-in for BlueJ's extension API (the event of an opened or closing package), not BlueJ's own code.
 */
package bluej.extensions.event;

public class PackageEvent
{
}
