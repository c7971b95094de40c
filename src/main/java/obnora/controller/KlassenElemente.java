package obnora.controller;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.Box;

import obnora.controller.aufbereiter.CtxtDateiAufbereiter;
import obnora.view.Anzeigefeld;
import obnora.view.Kommentarfenster;

/**
 * Grundlage der Darstellungen einer Klasse auf der Klassenkarte: Unterklassen f&uuml;gen die Attribute,
 * Konstruktoren und Methoden hinzu, diese Klasse f&uuml;llt damit das Anzeigefeld.
 */
public abstract class KlassenElemente {

  /** Die darzustellende Klasse. */
  protected Class<?> klasse;

  /** Die geladenen Anzeigeeinstellungen. */
  protected Einstellungen einstellungen;

  /** Die Schriftgr&ouml;&szlig;e aus den Einstellungen. */
  protected int schriftgroesse;

  /** Das Fenster, das die Kommentare der Methoden und Konstruktoren anzeigt. */
  protected Kommentarfenster kommentarfenster;

  private CtxtDateiAufbereiter ctxtDatei;

  /**
   * Liest die ctxt-Datei der Klasse ein; sie liegt neben ihrer class-Datei.
   * 
   * @param klasse
   *            Ein Objekt der Klasse Class<?>
   * @param einstellungen
   *            Ein Objekt, das verschiedene Anzeigeeinstellungen durchreicht.
   * @param sprachmanager
   *            Ein Objekt, welches die Texte in der ausgew&auml;hlten Sprache bereit h&auml;lt.
   */
  public KlassenElemente(Class<?> klasse, Einstellungen einstellungen, Sprachmanager sprachmanager) {
    this.klasse = klasse;
    this.einstellungen = einstellungen;
    this.schriftgroesse = einstellungen.schriftgroesseGeben();
    this.kommentarfenster = new Kommentarfenster(einstellungen, sprachmanager);
    String dateiname = zuschneiden(klasse.getName());
    URL klassenDatei = klasse.getResource(dateiname + ".class");
    URI ctxt = null;
    try {
      ctxt = new URI(klassenDatei.toString().replaceAll("\\.class$", ".ctxt"));
    } catch (URISyntaxException e) {
      System.out.println(e);
    }
    // Ohne ctxt-Datei meldet CtxtDateiAufbereiter das und bleibt leer.
    ctxtDatei = new CtxtDateiAufbereiter(ctxt);
  }

  /**
   * F&uuml;llt die Klassenkarte und zeigt sie an: Attribute nur, wenn sie angezeigt werden sollen, ebenso
   * Konstruktoren, danach die Methoden im selben Feld.
   * 
   * @return Das angezeigte Anzeigefeld.
   */
  public Anzeigefeld anzeigen() {
    Box attributFeld = Box.createVerticalBox();
    Box methodenFeld = Box.createVerticalBox();
    boolean attribute = einstellungen.attributeAnzeigen() && attributeHinzufuegen(attributFeld);
    boolean konstruktoren = einstellungen.konstruktorenAnzeigen() && konstruktorenHinzufuegen(methodenFeld);
    boolean methoden = methodenHinzufuegen(methodenFeld);
    Anzeigefeld anzeigefeld = new Anzeigefeld(klasse, schriftgroesse, attribute ? attributFeld : null,
        konstruktoren || methoden ? methodenFeld : null);
    anzeigefeld.setVisible(true);
    return anzeigefeld;
  }

  /**
   * Die aufbereitete ctxt-Datei der Klasse.
   * 
   * @return Die ctxt-Datei, die einmal im Konstruktor eingelesen wurde.
   */
  protected CtxtDateiAufbereiter ctxtDatei() {
    return ctxtDatei;
  }

  /**
   * Schneidet die vorlaufende Packageinformation ab; zur&uuml;ck bleibt der Teil nach dem letzten Punkt.
   * 
   * @param name
   *          Ein Name mit Packageinformation, z.B. bank.Konto.
   * @return Der Name ohne Packageinformation.
   */
  protected String zuschneiden(String name) {
    return name.substring(name.lastIndexOf('.') + 1);
  }

  /**
   * F&uuml;gt die Attribute dem Feld hinzu.
   * 
   * @param attributFeld
   *            Die Box, der die Elemente zugewiesen werden sollen.
   * @return True, wenn im Feld Attribute eingetragen wurden.
   */
  protected abstract boolean attributeHinzufuegen(Box attributFeld);

  /**
   * F&uuml;gt die Konstruktoren dem Feld hinzu.
   * 
   * @param methodenFeld
   *            Die Box, der die Elemente zugewiesen werden sollen.
   * @return True, wenn im Feld Konstruktoren eingetragen wurden.
   */
  protected abstract boolean konstruktorenHinzufuegen(Box methodenFeld);

  /**
   * F&uuml;gt die Methoden dem Feld hinzu.
   * 
   * @param methodenFeld
   *            Die Box, der die Elemente zugewiesen werden sollen.
   * @return True, wenn im Feld Methoden eingetragen wurden.
   */
  protected abstract boolean methodenHinzufuegen(Box methodenFeld);
}
