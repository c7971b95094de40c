package obnora.controller.aufbereiter;

import java.lang.reflect.Field;

/**
 * Transferobjekt, um alle wichtigen Informationen eines Attributs von einer Klasse an den Aufrufer weiterzugeben.
 * M&ouml;chte z.B. ein Attribut eines Objektes verwenden, um ein Objekt der Klasse <code>Anzeigefeld</code> f&uuml;r
 * Darstellungszwecke zu erzeugen, steht ihm ein ihm bekanntes Objekt vom Typ <code>AttributeAufbereiter</code> zur
 * Verf&uuml;gung, welches ihm Informationen &uuml;ber die wichtigsten Eigenschaften des Attributs liefert.
 * W&auml;re diese Klasse nicht, dann m&uuml;sste der Aufrufer alle Informationen &uuml;ber das Attribut umst&auml;ndlich
 * selbst suchen.
 *
 */
public class AttributeAufbereiter extends Aufbereiter
{
	private String attributName;
	private String typ;
	
	/**
	 * Konstruktor der Klasse <code>AttributeAufbereiter</code>.
	 * Die Informationen bez&uuml;glich des Attributs werden mittels eines Reflection-Objektes erhalten.
	 *
	 * @param attribut Ein Reflection-Objekt, von dem alle notwendigen Informationen zu beziehen sind:
	 *                 <code>typ</code>, <code>modifierWert</code> und <code>attributName</code>.
	 */
	public AttributeAufbereiter(Field attribut)
	{
		super();
		// The generic type is used so that type arguments stay in the text passed to
		// typAufbereiter; for a primitive field the raw text is just the keyword, e.g. "int".
		this.typ = typAufbereiter(attribut.getGenericType().toString());
		// The modifier bits go into the inherited field modifierWert, not a field of this class.
		this.modifierWert = attribut.getModifiers();
		this.attributName = attribut.getName();
	}
	
	/**
	 * R&uuml;ckgabe des Attributnames als <code>String</code>.
	 *
	 * @return Der Name des Attributs.
	 */
	public String attributNamenGeben()
	{
		return this.attributName;
	}
	
	/**
	 * R&uuml;ckgabe des Typs der Attribut-Instanz als <code>String</code>.
	 *
	 * @return Der Typ des Attributs.
	 */
	public String typGeben()
	{
		return this.typ;
	}

	/**
	 * Es wird &uuml;berpr&uuml;ft, ob das Attribut einem primitiven Datentyp angeh&ouml;rt. <code>String</code> wird
	 * dabei ebenfalls als primitiver Typ behandelt.
	 * 
	 * @return <code>true</code> gdw., das Attribut einem primitiven Typen angeh&ouml;rt.
	 */
	public boolean istPrimitiverTyp()
	{
		// Matching is exact and case-sensitive, so a typ such as "Integer", "int[]" or
		// "java.lang.String" yields false; only the bare names listed count.
		if ( !typ.equals("int") && !typ.equals("boolean") && !typ.equals("char") && !typ.equals("double") && !typ.equals("float") && !typ.equals("String")
		   && !typ.equals("short") && !typ.equals("long") && !typ.equals("byte")) {
			  return false;
		}
		return true;
	}
}
