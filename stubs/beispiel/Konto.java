/**
 * Ein Bankkonto mit Inhaber und Kontostand.
 */
public abstract class Konto
{
    /** Der Zinssatz in Prozent. */
    public static final double ZINSSATZ = 0.5;
    private static int anzahl;
    private String inhaber;
    protected int kontostand;
    long nummer;
    private Kunde kunde;

    /**
     * Legt ein Konto für den Inhaber an.
     * @param inhaber der Name des Inhabers
     * @param betrag die erste Einzahlung
     */
    public Konto(String inhaber, int betrag)
    {
        this.inhaber = inhaber;
        kontostand = betrag;
        anzahl++;
    }

    /**
     * Legt ein Konto für einen Kunden an.
     */
    protected Konto(Kunde kunde)
    {
        this(kunde.nameGeben(), 0);
        this.kunde = kunde;
    }

    private Konto()
    {
        this("niemand", 0);
    }

    /**
     * Zahlt den Betrag ein.
     * Negative Beträge sind nicht erlaubt.
     */
    public void einzahlen(int betrag)
    {
        buchen(betrag, "Einzahlung");
    }

    public String inhaberGeben()
    {
        return inhaber;
    }

    /**
     * Gibt die Anzahl aller Konten zurück.
     */
    public static int anzahlGeben()
    {
        return anzahl;
    }

    /**
     * Hebt den Betrag ab, wenn das Konto es erlaubt.
     */
    protected abstract boolean abheben(int betrag);

    private void buchen(int betrag, String text)
    {
        kontostand = kontostand + betrag;
    }

    int[] auszug(int tage)
    {
        return new int[tage];
    }
}
