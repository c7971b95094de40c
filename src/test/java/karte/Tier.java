/*
 * Fixture for the class card tests: its members mix every visibility with static, final, array and
 * abstract cases, and AufbereiterTest reads the ctxt entries that belong to its methods.
 */
package karte;

/** Testklasse der Klassenkarte; ihre ctxt-Datei liegt unter src/test/resources/karte. */
public abstract class Tier
{
    public static final int BEINE = 4;
    private static int anzahl;
    protected String name;
    double gewicht;
    private Tier mutter;

    public Tier(String name, double gewicht)
    {
    }

    protected Tier(Tier mutter)
    {
    }

    private Tier()
    {
    }

    public String nameGeben()
    {
        return name;
    }

    public static int anzahlGeben()
    {
        return anzahl;
    }

    public void fuettern(String[] futter, int menge)
    {
    }

    protected abstract void bewegen(int schritte);

    void wiegen()
    {
    }

    /**
     * Its ctxt signature is int[][]\ zaehlen(long,\ long).
     */
    private int[][] zaehlen(long von, long bis)
    {
        return null;
    }
}
