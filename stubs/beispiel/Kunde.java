/**
 * Ein Kunde der Bank. Zu dieser Klasse gibt es keine ctxt-Datei.
 */
public class Kunde
{
    private String name;

    public Kunde(String name)
    {
        this.name = name;
    }

    public String nameGeben()
    {
        return name;
    }
}
