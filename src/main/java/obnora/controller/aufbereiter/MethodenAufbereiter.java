package obnora.controller.aufbereiter;

import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Transferobjekt, um alle wichtigen Informationen einer Methode oder eines Konstruktors an den Aufrufer
 * weiterzugeben. Parameternamen und Kommentar stammen aus der ctxt-Datei der Klasse.
 */
public class MethodenAufbereiter extends Aufbereiter
{
	private String methodenName;
	private String rueckgabetyp = "";
	private String[] parametertypen;
	private String[] parameternamen;
	private String kommentar;

	/**
	 * Konstruktor der Klasse <code>MethodenAufbereiter</code>.
	 *
	 * @param methode Eine Methode oder ein Konstruktor.
	 * @param ctxtDatei Die aufbereitete ctxt-Datei der Klasse.
	 */
	public MethodenAufbereiter(Executable methode, CtxtDateiAufbereiter ctxtDatei)
	{
		super();
		this.modifierWert = methode.getModifiers();
		this.methodenName = methode.getName();
		Type[] typen = methode.getGenericParameterTypes();
		parametertypen = new String[typen.length];
		for (int i = 0; i < typen.length; i++) {
			parametertypen[i] = typAufbereiter(typen[i].toString());
		}
		// Die Signatur wird so gebildet, wie CtxtDateiAufbereiter sie speichert: void\ einzahlen(int),
		// Konto(String,\ int).
		String signatur = methode.getDeclaringClass().getSimpleName();
		if (methode instanceof Method) {
			rueckgabetyp = typAufbereiter(((Method) methode).getGenericReturnType().toString());
			signatur = rueckgabetyp + "\\ " + methodenName;
		}
		signatur += "(" + String.join(",\\ ", parametertypen) + ")";
		parameternamen = ctxtDatei.parameterNamenGeben(signatur);
		kommentar = ctxtDatei.kommentarGeben(signatur);
	}

	/**
	 * @return Der Name der Methode; bei einem Konstruktor mit Packageangabe.
	 */
	public String methodenNamenGeben()
	{
		return methodenName;
	}

	/**
	 * Gibt den Text zwischen den Klammern zur&uuml;ck: in UML-Form <code>name : Typ</code>, in Java-Form
	 * <code>Typ name</code>. Fehlen die Namen in der ctxt-Datei, steht f&uuml;r jeden Parameter sein Typ.
	 *
	 * @param typen Ob die Typen angezeigt werden.
	 * @param namen Ob die Parameternamen angezeigt werden.
	 * @param signatur <code>true</code> f&uuml;r die Java-Form.
	 * @return Die Parameter, durch Komma getrennt.
	 */
	public String parameterGeben(boolean typen, boolean namen, boolean signatur)
	{
		boolean namenDa = namen && parameternamen != null && parameternamen.length == parametertypen.length;
		String[] teile = new String[parametertypen.length];
		for (int i = 0; i < teile.length; i++) {
			if (signatur) {
				teile[i] = parametertypen[i] + (namenDa ? " " + parameternamen[i] : "");
			} else if (namenDa) {
				teile[i] = parameternamen[i] + (typen ? " : " + parametertypen[i] : "");
			} else if (typen || namen) {
				teile[i] = parametertypen[i];
			} else {
				return "";
			}
		}
		return String.join(", ", teile);
	}

	/**
	 * @return Der R&uuml;ckgabetyp der Methode; leer bei einem Konstruktor.
	 */
	public String rueckgabetypGeben()
	{
		return rueckgabetyp;
	}

	/**
	 * @return Der Kommentar aus der ctxt-Datei oder ein leerer String.
	 */
	public String kommentarGeben()
	{
		return kommentar;
	}
}
