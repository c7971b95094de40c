package obnora.controller.aufbereiter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import obnora.controller.UDFHelper;
import obnora.model.CtxtInhalt;

/**
 * Interpretiert die Inhalte der ctxt-Datei und liefert diese f&uuml;r die Klassenkartendarstellung auf.
 */
public class CtxtDateiAufbereiter {

  private ArrayList<CtxtInhalt> namensliste = new ArrayList<CtxtInhalt>();

  /**
   * Liest die ctxt-Datei ein.
   * 
   * @param ctxtDatei
   *            Die *.ctxt-Datei zur Klasse.
   */
  public CtxtDateiAufbereiter(URI ctxtDatei) {
    ctxtLeser(ctxtDatei);
  }

  /**
   * Methode, die aus der bestehenden Namensliste die Parameternamen einlesen kann.
   * 
   * @param methodenSignatur
   *          Die Methodensignatur der Methode, deren Parameternamen ausgelesen werden sollen.
   * @return Gibt die Parameternamen in der extrahierten Reihenfolge zurueck. Zurueckgegeben wird null, wenn keine
   *         passende Methodensignatur vorliegt.
   */
  public String[] parameterNamenGeben(String methodenSignatur) {
    // The first entry with a matching signature wins if several match.
    for (CtxtInhalt name : namensliste) {
      if (name.istMethodenSignatur(methodenSignatur)) {
        return name.parameternamenGeben();
      }
    }
    return null;
  }

  /**
   * Liefert den Kommentar zur Methode mit der angegebenen Signatur oder einen leeren String.
   */
  public String kommentarGeben(String methodenSignatur) {
    for (CtxtInhalt name : namensliste) {
      if (name.istMethodenSignatur(methodenSignatur)) {
        return name.kommentarGeben();
      }
    }
    return "";
  }

  /**
   * Liest den Inhalt der CTXT-Datei prinzipiell ein und speichert diese in einer Liste ab.
   * 
   * @param ctxtDatei
   *            Die *.ctxt-Datei zur Klasse.
   */
  private void ctxtLeser(URI ctxtDatei) {
    ArrayList<String> dateispeicher = new ArrayList<String>();
    String input = "", methodenSignatur;
    // File(URI) accepts only absolute URIs with the file scheme.
    try (BufferedReader leser = new BufferedReader(new FileReader(new File(ctxtDatei)))) {
      while ((input = leser.readLine()) != null) {
        // Lines are converted before being stored and matched, so both passes see the converted
        // text.
        input = UDFHelper.unicodeConverter(input);
        dateispeicher.add(input);
        if (input.contains(".target=")) {
          // Only the text between the first and second '=' is taken as the signature.
          methodenSignatur = input.split("=")[1];
          methodenSignatur = ctxtSignaturAufbereiter(methodenSignatur);
          namensliste.add(new CtxtInhalt(nummerGeben(input), methodenSignatur));
        }
      }

      // By the second pass every .target entry exists, so .params and .text lines find their entry
      // wherever they stand in the file.
      for (String zeile : dateispeicher) {
        if (zeile.contains(".params=")) {
          parameterSetzen(zeile);
        }
        else if (zeile.contains(".text=")) {
          kommentarSetzen(zeile);
        }
      }

    }
    catch (FileNotFoundException e) {
      System.out.println(e);
    }
    catch (IOException e) {
      System.out.println(e);
    }
    catch (NullPointerException e) {
      System.out.println(e);
    }
  }

  /**
   * Setzt an dem definierten Stelle eines lineinhaltes den Parameternamen.
   * 
   * @param zeile
   *          Zeile die Informationen enthalten, die in der Namensliste vermerkt werden sollen.
   */
  private void parameterSetzen(String zeile) {
    String[] splitstring = zeile.split("=");
    // A line ending in '=' splits into one element, so an empty value leaves the entry unchanged.
    if (splitstring.length <= 1) {
      return;
    }
    String parameternamen = splitstring[1];
    int methodenNummer = nummerGeben(zeile);
    for (CtxtInhalt name : namensliste) {
      if (name.istMethodenNummer(methodenNummer)) {
        name.parameternamenSetzen(parameternamen);
        // Only the first entry with this number receives the parameter names, whereas
        // kommentarSetzen updates every matching entry.
        break;
      }
    }
  }

  /**
   * Setzt den Kommentar aus der Zeile bei allen Eintr&auml;gen mit derselben Methodennummer.
   */
  private void kommentarSetzen(String zeile) {
    // Only the first '=' ends the key: the comment itself may contain '='.
    String[] splitstring = zeile.split("=", 2);
    if (splitstring.length <= 1) {
      return;
    }
    String kommentar = splitstring[1];
    int methodenNummer = nummerGeben(zeile);
    for (CtxtInhalt name : namensliste) {
      if (name.istMethodenNummer(methodenNummer)) {
        name.kommentarSetzen(kommentar);
      }
    }
  }

  /**
   * Bestimmt zu welcher Methode in der CTXT-Datei der Inhalt aktuell geh&ouml;rt.
   * 
   * @param zeile
   *          Die CTXT-Datei zeile, in der die Methodennummer steht.
   * @return Gibt die, in der CTXT-Datei bezeichnete, Methodennummer zurueck.
   */
  private int nummerGeben(String zeile) {
    // Lines must start with "comment<n>."; "comment3.target=..." yields 3. Only the part before
    // the first dot is read, so dots in the value do not matter.
    String schluessel = zeile.split("\\.")[0];
    String nummer = schluessel.split("comment")[1];
    return Integer.parseInt(nummer);
  }

  /**
   * Entfernt in der CTXT-Signatur die Packageangaben vor den einzelnen Namen; die Trennzeichen
   * [ ] ( ) Leerzeichen , &lt; &gt; bleiben erhalten.
   * 
   * @param signatur
   *          CTXT File Signatur
   * @return Die Signatur ohne Packageangaben.
   */
  private String ctxtSignaturAufbereiter(String signatur) {
    String rueckgabe = "";
    int startposition = 0;
    for (int i = 0; i < signatur.length(); i++) {
      // Separators are copied unchanged and each name between them is cut to its last dot part.
      // "void foo(java.lang.String, int[])" becomes "void foo(String, int[])", and the blanks are
      // kept.
      if (signatur.charAt(i) == '[' || signatur.charAt(i) == ']' || signatur.charAt(i) == '(' || signatur.charAt(i) == ')'
          || signatur.charAt(i) == ' ' || signatur.charAt(i) == ',' || signatur.charAt(i) == '<' || signatur.charAt(i) == '>') {
        rueckgabe += zuschneiden(signatur.substring(startposition, i));
        rueckgabe += signatur.charAt(i);
        startposition = i + 1;
      }
    }
    if (startposition < signatur.length()) {
      rueckgabe += zuschneiden(signatur.substring(startposition, signatur.length()));
    }
    return rueckgabe;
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

}
