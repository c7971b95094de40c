package obnora.model;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Comparator;

/**
 * Diese Klasse hat einen einzigen Zweck: Sie dient als Hilfmittel, um Methoden miteinander zu vergleichen. Verglichen
 * wird zuerst nach der Sichtbarkeit und danach nach dem Namen der Methoden.
 * 
 */
public class MethodenVergleicher implements Comparator<Method>
{
	/**
	 * Bestimmt den Rang der Sichtbarkeit einer Methode: <code>public</code> vor Paketsichtbarkeit vor
	 * <code>protected</code> vor <code>private</code>.
	 *
	 * @param methode Die Methode, die betrachtet wird.
	 * @return Der ganzzahlige Wert der Verzugsreihenfolge - Minimum (0): Am wichtigsten, Maximum (3): Am unwichtigsten.
	 */
	static int sichtbarkeitGeben(Member methode)
	{
		// A valid member has at most one of public, private and protected, so the order of these
		// checks does not change the result.
		if (Modifier.isPublic(methode.getModifiers())) {
			return 0;
		}
		if (Modifier.isPrivate(methode.getModifiers())) {
			return 3;
		}
		if (Modifier.isProtected(methode.getModifiers())) {
			return 2;
		}
		// No access modifier means package visibility, ranked between public and protected.
		return 1;
	}
	
	/**
	 * Vergleich zweier Methoden zuerst an Hand ihrer Sichtbarkeit und bei gleicher Sichtbarkeit an Hand ihres Namens.
	 *
	 * @param erste Die erste Methode von denen zueinander eine Verzugsreihenfolge berechnet werden soll.
	 * @param zweite Die zweite Methode von denen zueinander eine Verzugsreihenfolge berechnet werden soll.
	 * @return Ein ganzzahliger Wert, um das gemeinsame Verh&auml;ltnis der beiden Methoden zu bestimmen, welches
	 *         bei der Sortierung ber&uuml;cksichtigt werden muss.
	 */
	@Override
	public int compare(Method erste, Method zweite)
	{
		if (sichtbarkeitGeben(erste) < sichtbarkeitGeben(zweite)) {
			return -1;
		}
		if (sichtbarkeitGeben(erste) > sichtbarkeitGeben(zweite)) {
			return 1;
		}
		// With equal visibility the name decides. Overloads with the same name and visibility
		// compare as 0, so a TreeSet using this comparator would keep only one of them.
		return erste.getName().compareTo(zweite.getName());
	}
}
