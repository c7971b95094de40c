/**
 * Ein Girokonto, das bis zum Dispo überzogen werden darf.
 */
public class Girokonto extends Konto
{
    private int dispo;

    /**
     * Legt ein Girokonto mit Dispo an.
     */
    public Girokonto(String inhaber, int dispo)
    {
        super(inhaber, 0);
        this.dispo = dispo;
    }

    /**
     * Hebt ab, solange der Dispo reicht.
     */
    protected boolean abheben(int betrag)
    {
        if (kontostand - betrag < -dispo) {
            return false;
        }
        kontostand = kontostand - betrag;
        return true;
    }

    /**
     * Startet ein kleines Beispiel.
     */
    public static void main(String[] args)
    {
        Girokonto konto = new Girokonto("Anna", 100);
        konto.einzahlen(50);
        System.out.println(konto.inhaberGeben() + " " + konto.abheben(120));
    }
}
