package karte;

/** Testklasse ohne ctxt-Datei. */
public class Ohne
{
    public Ohne(String name, int zahl)
    {
    }
}
