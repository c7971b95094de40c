package obnora.controller;

import java.awt.Font;
import java.awt.Image;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import obnora.controller.aufbereiter.AttributeAufbereiter;
import obnora.controller.aufbereiter.MethodenAufbereiter;
import obnora.model.AttributeVergleicher;
import obnora.model.MethodenVergleicher;
import obnora.view.Anzeigefeld;
import obnora.view.MausUeberAktion;
import obnora.view.Zwischenablage;

/**
 * Funktionalit&auml;ten zur Darstellung der Informationsfelder f&uuml;r Methoden, Konstruktoren und Attribute als
 * Java-Signaturen, z.B. <code>public Konto(String inhaber, int betrag)</code>. Sichtbarkeit, Typen und
 * Parameternamen stehen immer da.
 */
public class KlassenElementeSignatur extends KlassenElemente {

  /** Das leere Bild vor jeder Zeile, einmal auf die halbe Schriftgr&ouml;&szlig;e skaliert. */
  private ImageIcon leeresIcon;

  /**
   * Erzeugt in dieser Klasse die Obnora als Signatur-Bildschirmausgabe.
   * 
   * @param klasse
   *            Ein Objekt der Klasse Class<?>
   * @param einstellungen
   *            Ein Objekt, das verschiedene Anzeigeeinstellungen durchreicht.
   * @param sprachmanager
   *            Ein Objekt, welches die Texte in der ausgew&auml;hlten Sprache bereit h&auml;lt.
   */
  public KlassenElementeSignatur(Class<?> klasse, Einstellungen einstellungen, Sprachmanager sprachmanager) {
    super(klasse, einstellungen, sprachmanager);
    leeresIcon = new ImageIcon(Anzeigefeld.class.getResource("/res/images/none.gif"));
    leeresIcon.setImage(leeresIcon.getImage().getScaledInstance(schriftgroesse / 2, schriftgroesse / 2,
        Image.SCALE_DEFAULT));
  }

  /**
   * F&uuml;gt die Attribute dem Feld hinzu, z.B. <code>private int kontostand</code>.
   */
  @Override
  protected boolean attributeHinzufuegen(Box attributFeld) {
    boolean wurdeHinzugefuegt = false;
    boolean nochMehrAttribute = false;
    Field[] attribute = klasse.getDeclaredFields();
    Arrays.sort(attribute, new AttributeVergleicher());
    for (Field attribut : attribute) {
      AttributeAufbereiter aufbereiter = new AttributeAufbereiter(attribut);
      // Dieselben Filter wie in der UML-Darstellung.
      if (!einstellungen.attributeAlle() && !aufbereiter.istPrimitiverTyp()) {
        nochMehrAttribute = true;
        continue;
      }
      if (!einstellungen.konstantenAnzeigen() && aufbereiter.istFinal()) {
        continue;
      }
      zeileHinzufuegen(attributFeld, modifierGeben(attribut.getModifiers() & Modifier.fieldModifiers())
          + aufbereiter.typGeben() + " " + aufbereiter.attributNamenGeben(), "");
      wurdeHinzugefuegt = true;
    }
    if (nochMehrAttribute) {
      zeileHinzufuegen(attributFeld, "...", "");
    }
    return wurdeHinzugefuegt;
  }

  /**
   * F&uuml;gt die Konstruktoren dem Feld hinzu, z.B. <code>public Konto(String inhaber, int betrag)</code>.
   */
  @Override
  protected boolean konstruktorenHinzufuegen(Box methodenFeld) {
    boolean wurdeHinzugefuegt = false;
    for (Constructor<?> konstruktor : klasse.getDeclaredConstructors()) {
      MethodenAufbereiter aufbereiter = new MethodenAufbereiter(konstruktor, ctxtDatei());
      if (!einstellungen.nichtPublicMethodenAnzeigen() && aufbereiter.sichtbarkeitGeben() == Modifier.PRIVATE) {
        continue;
      }
      zeileHinzufuegen(methodenFeld, modifierGeben(konstruktor.getModifiers() & Modifier.constructorModifiers())
          + zuschneiden(aufbereiter.methodenNamenGeben()) + "(" + aufbereiter.parameterGeben(true, true, true) + ")",
          aufbereiter.kommentarGeben());
      wurdeHinzugefuegt = true;
    }
    return wurdeHinzugefuegt;
  }

  /**
   * F&uuml;gt die Methoden dem Feld hinzu, z.B. <code>public static void main(String[] args)</code>.
   */
  @Override
  protected boolean methodenHinzufuegen(Box methodenFeld) {
    boolean wurdeHinzugefuegt = false;
    Method[] methoden = klasse.getDeclaredMethods();
    Arrays.sort(methoden, new MethodenVergleicher());
    for (Method methode : methoden) {
      MethodenAufbereiter aufbereiter = new MethodenAufbereiter(methode, ctxtDatei());
      if (aufbereiter.sichtbarkeitGeben() <= 1000
          && (einstellungen.nichtPublicMethodenAnzeigen() || aufbereiter.sichtbarkeitGeben() == Modifier.PUBLIC)) {
        zeileHinzufuegen(methodenFeld, modifierGeben(methode.getModifiers() & Modifier.methodModifiers())
            + aufbereiter.rueckgabetypGeben() + " " + aufbereiter.methodenNamenGeben() + "("
            + aufbereiter.parameterGeben(true, true, true) + ")", aufbereiter.kommentarGeben());
        wurdeHinzugefuegt = true;
      }
    }
    return wurdeHinzugefuegt;
  }

  /**
   * Die Modifier, wie Java sie schreibt, mit einem Leerzeichen dahinter; leer bei Paketsichtbarkeit.
   */
  private String modifierGeben(int modifier) {
    String text = Modifier.toString(modifier);
    return text.isEmpty() ? "" : text + " ";
  }

  /**
   * F&uuml;gt eine Zeile mit Kopieren per rechter Maustaste und, falls vorhanden, dem Kommentar hinzu. Das leere
   * Bild h&auml;lt die Zeilen wie in der UML-Darstellung b&uuml;ndig.
   */
  private void zeileHinzufuegen(Box feld, String text, String kommentar) {
    JLabel zeile = new JLabel(text, leeresIcon, JLabel.CENTER);
    zeile.addMouseListener(new Zwischenablage(text));
    zeile.setFont(new Font("Helvetica", Font.PLAIN, schriftgroesse));
    zeile.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    feld.add(zeile);
    if (!kommentar.equals("")) {
      zeile.addMouseListener(new MausUeberAktion(kommentarfenster, kommentar));
    }
  }
}
