package obnora.model;

import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * Vergleicht Attribute wie <code>MethodenVergleicher</code> Methoden: zuerst nach der Sichtbarkeit und danach nach
 * dem Namen.
 */
public class AttributeVergleicher implements Comparator<Field>
{
	@Override
	public int compare(Field erstes, Field zweites)
	{
		int sichtbarkeit = MethodenVergleicher.sichtbarkeitGeben(erstes) - MethodenVergleicher.sichtbarkeitGeben(zweites);
		if (sichtbarkeit != 0) {
			return sichtbarkeit;
		}
		return erstes.getName().compareTo(zweites.getName());
	}
}
