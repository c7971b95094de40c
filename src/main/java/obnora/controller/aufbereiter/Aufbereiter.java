package obnora.controller.aufbereiter;

import java.lang.reflect.Modifier;

/**
 * Diese abstrakte Klasse dient dem Zweck, als Vorlage fuer andere Aufbereiterklassen zu dienen.
 */
public abstract class Aufbereiter {

  protected int modifierWert;
  
  /**
   * Kodiert die Sichtbarkeit der vorliegenden Modifier als R&uuml;ckgabewert.
   * 
   * @return Modifier.PROTECTED, wenn Modifiers protected beinhalten. 
   * Modifier.PRIVATE, wenn Modifiers private beinhalten.
   * Modifier.PUBLIC, wenn Modifiers public beinhalten.
   * Ansonsten wird der Modifierwert selbst zur&uuml;ckgegeben.
   */
  public int sichtbarkeitGeben() {
    // A package-private member has none of these bits, so its raw value comes back, e.g. 8 for
    // static or 0 for none, and it never collides with the three codes.
    if (Modifier.isProtected(modifierWert))
      return Modifier.PROTECTED;
    if (Modifier.isPrivate(modifierWert))
      return Modifier.PRIVATE;
    if (Modifier.isPublic(modifierWert))
      return Modifier.PUBLIC;
    return modifierWert;
  }

  /**
   * Pr&uuml;ft die als Objekt in der Klasse hinterlegten Modifiers auf ein static hin.
   * 
   * @return True, wenn die Modifiers static entsprechen.
   */
  public boolean istStatisch() {
    return Modifier.isStatic(modifierWert);
  }

  /**
   * Pr&uuml;ft die als Objekt in der Klasse hinterlegten Modifiers auf ein final hin.
   * 
   * @return True, wenn die Modifiers final entsprechen.
   */
  public boolean istFinal() {
    return Modifier.isFinal(modifierWert);
  }
  
  /**
   * Pr&uuml;ft die als Objekt in der Klasse hinterlegten Modifiers auf ein abstract hin.
   * 
   * @return True, wenn die Modifiers abstract entsprechen.
   */
  public boolean istAbstrakt() {
    return Modifier.isAbstract(modifierWert);
  }

  
  /**
   * Nimmt den gekürzten Array Typnamen und gibt ihm eine ausführliche Bezeichnung zurück.
   * 
   * Beispiel: B wird als byte zurückgegeben.
   * 
   * @param typkuerzel
   *          Einbuchstabige Ersatzbezeichnung, die die JVM für Arraytypen benutzt.
   * @return Gibt den Typnamen zurück.
   */
  private String arrayTypAufbereiten(char typkuerzel) {
    switch (typkuerzel) {
    case 'B':
      return "byte";
    case 'S':
      return "short";
    case 'I':
      return "int";
    // An object element returns empty because its class name follows the 'L' and is appended from
    // startPosition.
    case 'L':
      return "";
    case 'J':
      return "long";
    case 'F':
      return "float";
    case 'D':
      return "double";
    case 'C':
      return "char";
    case 'Z':
      return "boolean";
    case 'T':
      return "Typ";
    default:
      // Unknown letters are reported on stderr and add nothing to the name.
      System.err.println("Unbekannter Array-Typ: " + typkuerzel);
      return "";
    }
  }

  /**
   * Schneidet die vorlaufende Packageinformation ab; zur&uuml;ck bleibt der Teil nach dem letzten Punkt.
   * 
   * @param typ
   *          Der Typ als String, der bis zum Punkt eine Laufende Packageinformation besitzt.
   * @return Gibt den Typ als String zurueck, der um die Packageinformation beschnitten wurde.
   */
  private String zuschneiden(String typ) {
    String[] unterteilt = typ.split("\\.");
    return unterteilt[unterteilt.length - 1];
  }
  
  /**
   * Bereitet mithilfe einer Stringmanipulation einen Typ auf.
   * 
   * @param typ (z.B.: class java.lang.String; char[][]; ..)
   * @return Den vom Modifierwort befreiten Typ als String.
   */
  public String typAufbereiter(String typ) {
    String rueckgabeString = "";

    int arrayDimension = 0;
    // This strips the "class " prefix of Class.toString and the ';' that ends an object element in
    // descriptor form.
    typ = typ.replace("class ", "");
    
    typ = typ.replace(";", "");
    int startPosition = 0;

    for (int i = 0; i < typ.length(); i++) {      
      // A blank after a comma vanishes together with a cut package prefix.
      // "java.util.Map<java.lang.String, java.lang.Integer>" becomes "Map<String,Integer>".
      if (typ.charAt(i) == '<' || typ.charAt(i) == '>' || typ.charAt(i) == ',') {      
        rueckgabeString += zuschneiden(typ.substring(startPosition, i));
        // Pending descriptor dimensions belong to the name just closed, so they go before the
        // delimiter.
        if (arrayDimension > 0) {
          for (int j = 0; j < arrayDimension; j++) {
            rueckgabeString += "[]";
          }
          arrayDimension = 0;
        }
        rueckgabeString += typ.charAt(i);
        startPosition = i + 1;
      } else if (typ.charAt(i) == '[' && typ.charAt(i + 1) != ']') {
        rueckgabeString += zuschneiden(typ.substring(startPosition, i));
        int j = i;
        do {
          arrayDimension++;
          j = j + 1;
        } while (typ.charAt(j) == '[');
        rueckgabeString += arrayTypAufbereiten(typ.charAt(i + arrayDimension));
        i = i + arrayDimension;
        startPosition = i + 1;
      } else if (typ.charAt(i) == '[' && typ.charAt(i + 1) == ']') {
        rueckgabeString += zuschneiden(typ.substring(startPosition, i));
        rueckgabeString += "[]";
        i++;
        startPosition = i + 1;
      }
    }

    if (startPosition < typ.length()) {
      rueckgabeString += zuschneiden(typ.substring(startPosition, typ.length()));
    }
    if (arrayDimension > 0) {
      for (int j = 0; j < arrayDimension; j++) {
        rueckgabeString += "[]";
      }
      arrayDimension = 0;
    }
    return rueckgabeString;
  }
}
