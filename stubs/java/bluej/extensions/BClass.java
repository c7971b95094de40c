/*
 * Stand-in for BlueJ's extension API (a class of the open project), not BlueJ's own code: it wraps a loaded class.
 */
package bluej.extensions;

public class BClass
{
    private final Class<?> klasse;

    public BClass(Class<?> klasse)
    {
        this.klasse = klasse;
    }

    public Class<?> getJavaClass() throws ProjectNotOpenException, PackageNotFoundException
    {
        return klasse;
    }
}
