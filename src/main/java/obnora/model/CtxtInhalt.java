package obnora.model;

/**
 * Ein Eintrag der ctxt-Datei: die Nummer, die Methodensignatur, die Parameternamen und der Kommentar einer Methode
 * oder eines Konstruktors.
 */
public class CtxtInhalt
{
	private int nummer;
	private String methodenSignatur;
	private String[] parameternamen;
	private String kommentar = "";

	/**
	 * Konstruktor der Klasse <code>CtxtInhalt</code>.
	 *
	 * @param nummer Die Nummer des Eintrags, z.B. 2 f&uuml;r comment2.
	 * @param methodenSignatur Die aufbereitete Signatur, z.B. void\ einzahlen(int).
	 */
	public CtxtInhalt(int nummer, String methodenSignatur)
	{
		this.nummer = nummer;
		this.methodenSignatur = methodenSignatur;
	}

	/**
	 * @param methodenSignatur Eine aufbereitete Methodensignatur.
	 * @return <code>true</code> gdw. der Eintrag zu dieser Signatur geh&ouml;rt.
	 */
	public boolean istMethodenSignatur(String methodenSignatur)
	{
		return this.methodenSignatur.equals(methodenSignatur);
	}

	/**
	 * @param nummer Eine Nummer der ctxt-Datei.
	 * @return <code>true</code> gdw. der Eintrag diese Nummer tr&auml;gt.
	 */
	public boolean istMethodenNummer(int nummer)
	{
		return this.nummer == nummer;
	}

	/**
	 * Setzt die Parameternamen aus dem Wert einer params-Zeile; die Namen sind dort durch ein maskiertes
	 * Leerzeichen getrennt, z.B. inhaber\ betrag.
	 *
	 * @param parameternamen Der Wert der params-Zeile.
	 */
	public void parameternamenSetzen(String parameternamen)
	{
		this.parameternamen = parameternamen.split("\\\\ ");
	}

	/**
	 * @return Die Parameternamen in ihrer Reihenfolge, oder <code>null</code>, solange keine gesetzt sind.
	 */
	public String[] parameternamenGeben()
	{
		return parameternamen;
	}

	/**
	 * @param kommentar Der Wert der text-Zeile.
	 */
	public void kommentarSetzen(String kommentar)
	{
		this.kommentar = kommentar;
	}

	/**
	 * @return Der Kommentar, oder ein leerer String, solange keiner gesetzt ist.
	 */
	public String kommentarGeben()
	{
		return kommentar;
	}
}
