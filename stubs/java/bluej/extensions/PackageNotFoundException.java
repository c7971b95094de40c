/*
 * Stand-in for BlueJ's extension API (declared by BClass.getJavaClass), not BlueJ's own code.
 */
package bluej.extensions;

public class PackageNotFoundException extends Exception
{
}
