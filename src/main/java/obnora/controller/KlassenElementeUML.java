package obnora.controller;

import java.awt.Font;
import java.awt.Image;
import java.awt.font.TextAttribute;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import obnora.controller.aufbereiter.AttributeAufbereiter;
import obnora.controller.aufbereiter.Aufbereiter;
import obnora.controller.aufbereiter.MethodenAufbereiter;
import obnora.model.AttributeVergleicher;
import obnora.model.MethodenVergleicher;
import obnora.view.Anzeigefeld;
import obnora.view.MausUeberAktion;
import obnora.view.Zwischenablage;

/**
 * Funktionalit&auml;ten zur UML-konformen Darstellung der Informationsfelder f&uuml;r Methoden, Konstruktoren und
 * Attribute.
 */
public class KlassenElementeUML extends KlassenElemente {

  /** Pfad zum Bild, das anstelle der Sichtbarkeit angezeigt wird, wenn es private ist. */
  private URL privateURL;

  /** Pfad zum Bild, das anstelle der Sichtbarkeit angezeigt wird, wenn es public ist. */
  private URL publicURL;

  /** Pfad zum Bild, das anstelle der Sichtbarkeit angezeigt wird, wenn es protected ist. */
  private URL protectedURL;

  /** Pfad zum Bild, das anstelle eines nicht anzuzeigenden Elements angezeigt wird. */
  private URL noneURL = Anzeigefeld.class.getResource("/res/images/none.gif");

  /**
   * Erzeugt in dieser Klasse die Obnora als UML-Bildschirmausgabe.
   * 
   * @param klasse
   *            Ein Objekt der Klasse Class<?>
   * @param einstellungen
   *            Ein Objekt, das verschiedene Anzeigeeinstellungen durchreicht.
   * @param sprachmanager
   *            Ein Objekt, welches die Inhalte der Grafische Benutzerschnittstelle in der ausgewählten Sprache bereit
   *            hält.
   */
  public KlassenElementeUML(Class<?> klasse, Einstellungen einstellungen, Sprachmanager sprachmanager) {
    super(klasse, einstellungen, sprachmanager);
    // The colour setting is read once here; the icon URLs stay fixed for the life of this
    // instance.
    iconURLsZuweisen(einstellungen.farbigeSichtbarkeiten());
  }

  /**
   * F&uuml;gt die Attribute Feld hinzu.
   * 
   * @param attributFeld
   *            Die Box, der die Elemente zugewiesen werden sollen.
   * @return True, wenn im Feld Attribute eingetragen wurden.
   */
  @Override
  protected boolean attributeHinzufuegen(Box attributFeld) {
    Field[] attribute = null;
    boolean wurdeHinzugefuegt = false;
    boolean nochMehrAttribute = false;
    boolean sichtbarkeit = einstellungen.attributeSichtbarkeit();
    boolean alleAnzeigen = einstellungen.attributeAlle();
    boolean typ = einstellungen.attributeTyp();
    boolean konstanten = einstellungen.konstantenAnzeigen();

    String stringausgabe = "";

    // Only fields declared in this class are listed, of every visibility; inherited fields do not
    // appear.
    attribute = klasse.getDeclaredFields();

    // Rows appear in AttributeVergleicher order rather than in reflection order.
    Arrays.sort(attribute, new AttributeVergleicher());

    for (int i = 0; i < attribute.length; i++) {
      stringausgabe = "";
      AttributeAufbereiter aufbereiter = new AttributeAufbereiter(attribute[i]);
      // Without the show-all setting only primitive-typed fields get a row. Each skipped field
      // sets the flag for the trailing "..." row.
      if (!alleAnzeigen && !aufbereiter.istPrimitiverTyp() ) {
        nochMehrAttribute = true;
        continue;
      }
      // When constants are off, final fields are left out without a trace; unlike non-primitive
      // fields they do not trigger the "..." row.
      if(!konstanten && aufbereiter.istFinal()){
        continue;
      }
      stringausgabe += aufbereiter.attributNamenGeben();
      if (typ) {
        stringausgabe += " : " + aufbereiter.typGeben();
      }
      JLabel zeile;
      Font schriftart;
      if (aufbereiter.istStatisch()) {
        schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
        Map<TextAttribute, Object> schriftattribute = new HashMap<TextAttribute, Object>(schriftart.getAttributes());
        // Static members are underlined, as UML shows them.
        schriftattribute.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
        schriftart = new Font(schriftattribute);
      } else {
        schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
      }
      zeile = new JLabel(stringausgabe, iconGeben(aufbereiter, sichtbarkeit), JLabel.CENTER);
      // The clipboard listener gets exactly the label text, so copying reproduces what is shown.
      zeile.addMouseListener(new Zwischenablage(stringausgabe));
      zeile.setFont(schriftart);
      zeile.setAlignmentX(JLabel.LEFT_ALIGNMENT);
      attributFeld.add(zeile);
      wurdeHinzugefuegt = true;
    }
    // The "..." row uses a fixed size of 12 and does not set wurdeHinzugefuegt. If every field was
    // hidden, the method still returns false.
    if (nochMehrAttribute) {
      JLabel zeile = new JLabel("...", new ImageIcon(noneURL), JLabel.CENTER);
      zeile.setFont(new Font("Helvetica", Font.PLAIN, 12));
      zeile.setAlignmentX(JLabel.LEFT_ALIGNMENT);
      attributFeld.add(zeile);
    }
    return wurdeHinzugefuegt;
  }

  /**
   * F&uuml;gt die Konstruktoren Feld hinzu.
   * 
   * @param methodenFeld
   *            Die Box, der die Elemente zugewiesen werden sollen.
   * @return True, wenn im Feld Elemente als Konstruktoren eingetragen wurden. False falls das nicht der Fall sein
   *         sollte.
   */
  @Override
  protected boolean konstruktorenHinzufuegen(Box methodenFeld) {
    Constructor[] konstruktoren = null;
    boolean wurdeHinzugefuegt = false;
    // Constructors are not sorted, so their rows follow the order that reflection returns.
    konstruktoren = klasse.getDeclaredConstructors();
    boolean sichtbarkeit = einstellungen.methodenSichtbarkeit();
    boolean privateMethoden = einstellungen.nichtPublicMethodenAnzeigen();
    boolean typenanzeigen = einstellungen.typenAnzeigen();
    boolean parameternamen = einstellungen.parameternamenAnzeigen();

    String stringausgabe = "";

    for (int i = 0; i < konstruktoren.length; i++) {
      MethodenAufbereiter aufbereiter = new MethodenAufbereiter(konstruktoren[i], ctxtDatei());
      stringausgabe = "";
      // Only private constructors are dropped when non-public members are off. Protected
      // and package-private constructors stay listed, unlike the stricter check in
      // methodenHinzufuegen.
      if(!privateMethoden && aufbereiter.sichtbarkeitGeben() == Modifier.PRIVATE){
        continue;
      }
      stringausgabe += zuschneiden(aufbereiter.methodenNamenGeben());
      stringausgabe += "(" + aufbereiter.parameterGeben(typenanzeigen, parameternamen, false) + ")";
      JLabel zeile = new JLabel(stringausgabe, iconGeben(aufbereiter, sichtbarkeit), JLabel.CENTER);
      zeile.addMouseListener(new Zwischenablage(stringausgabe));
      zeile.setFont(new Font("Helvetica", Font.PLAIN, schriftgroesse));
      zeile.setAlignmentX(JLabel.LEFT_ALIGNMENT);
      methodenFeld.add(zeile);
      // The hover action is attached only when the ctxt data gives a non-empty comment.
      if(!aufbereiter.kommentarGeben().equals("")){
        zeile.addMouseListener(new MausUeberAktion (kommentarfenster, aufbereiter.kommentarGeben()));
      }
      wurdeHinzugefuegt = true;
    }
    return wurdeHinzugefuegt;
  }

  /**
   * F&uuml;gt die Methoden Feld hinzu.
   * 
   * @param methodenFeld
   *            Die Box, der die Elemente zugewiesen werden sollen.
   * @return True, wenn im Feld Elemente als Methoden eingetragen wurden. False falls das nicht der Fall sein sollte.
   */
  @Override
  protected boolean methodenHinzufuegen(Box methodenFeld) {
    Method[] methoden = null;
    boolean wurdeHinzugefuegt = false;
    methoden = klasse.getDeclaredMethods();
    Arrays.sort(methoden, new MethodenVergleicher());
    boolean sichtbarkeit = einstellungen.methodenSichtbarkeit();
    boolean typenanzeigen = einstellungen.typenAnzeigen();
    boolean parameternamen = einstellungen.parameternamenAnzeigen();
    boolean nichtPublicMethodenAnzeigen = einstellungen.nichtPublicMethodenAnzeigen();

    String stringausgabe = "";

    for (int i = 0; i < methoden.length; i++) {
      MethodenAufbereiter aufbereiter = new MethodenAufbereiter(methoden[i], ctxtDatei());
      stringausgabe = "";
      //Nur Sichtbarkeitswerte bis 1000; nicht-public Methoden nur, wenn eingestellt
      if (aufbereiter.sichtbarkeitGeben() <= 1000 && (nichtPublicMethodenAnzeigen || aufbereiter.sichtbarkeitGeben() == Modifier.PUBLIC)) {
        stringausgabe += aufbereiter.methodenNamenGeben();
        stringausgabe += "(" + aufbereiter.parameterGeben(typenanzeigen, parameternamen, false) + ")";
        if(typenanzeigen){
          stringausgabe += " : " + aufbereiter.rueckgabetypGeben();
        }
        Font schriftart;
        // Static is tested first. An abstract method is never static, so abstract instance methods
        // get italics and static ones get underlining, following UML.
        if (aufbereiter.istStatisch()) {
          schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
          Map<TextAttribute, Object> schriftattribute = new HashMap<TextAttribute, Object>(schriftart.getAttributes());
          schriftattribute.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_LOW_ONE_PIXEL);

          schriftart = new Font(schriftattribute);
        } else if (aufbereiter.istAbstrakt()) {
          schriftart = new Font("Helvetica", Font.ITALIC, schriftgroesse);
        } else {
          schriftart = new Font("Helvetica", Font.PLAIN, schriftgroesse);
        }
        JLabel zeile = new JLabel(stringausgabe, iconGeben(aufbereiter, sichtbarkeit), JLabel.CENTER);
        zeile.addMouseListener(new Zwischenablage(stringausgabe));

        zeile.setFont(schriftart);
        zeile.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        methodenFeld.add(zeile);
        if(!aufbereiter.kommentarGeben().equals("")){
          zeile.addMouseListener(new MausUeberAktion(kommentarfenster, aufbereiter.kommentarGeben()));
        }
        wurdeHinzugefuegt = true;
      }
    }
    return wurdeHinzugefuegt;

  }

  /**
   * Liefert ein Icon anhand des Sichtbarkeit.
   * 
   * @param aufbereiter
   *            Ein Objekt der Klasse Aufbereiter.
   * @param sichtbarkeit
   *            Eine boolean Variable. Wenn false wird ein leerer Icon zur&uuml;ckgeliefert, ansonsten das Icon, dass
   *            der Sichtbarkeit des Aufbereiters entspricht.
   * @return Ein Icon Objekt, das am Anfang einer Methoden- oder Attributbezeichnung steht.
   */
  private Icon iconGeben(Aufbereiter aufbereiter, boolean sichtbarkeit) {
    ImageIcon icon = null;
    if (sichtbarkeit) {
      // The three codes come from sichtbarkeitGeben. Any other value, including the raw
      // modifiers of a package-private member, gets the empty icon.
      if (aufbereiter.sichtbarkeitGeben() == Modifier.PUBLIC) {
        icon = new ImageIcon(publicURL);
      } else if (aufbereiter.sichtbarkeitGeben() == Modifier.PRIVATE) {
        icon = new ImageIcon(privateURL);
      } else if (aufbereiter.sichtbarkeitGeben() == Modifier.PROTECTED) {
        icon = new ImageIcon(protectedURL);
      } else {
        icon = new ImageIcon(noneURL);
      }
    } else {
      icon = new ImageIcon(noneURL);
    }
    // The icon is square at half the font size; for example, size 14 gives 7 x 7 pixels.
    icon.setImage(icon.getImage().getScaledInstance(schriftgroesse / 2, schriftgroesse / 2, Image.SCALE_DEFAULT));
    return icon;
  }

  /**
   * Ordnet die die Sichtbarkeits-Symbole in Farbe oder in Schwarz-Wei&szlig; zu.
   * 
   * @param farbig
   *            W&auml;hlt farbige oder schwarz-wei&szlig;e Symbole.
   */
  private void iconURLsZuweisen(boolean farbig) {
    if (farbig) {
      privateURL = Anzeigefeld.class.getResource("/res/images/private.gif");
      publicURL = Anzeigefeld.class.getResource("/res/images/public.gif");
      protectedURL = Anzeigefeld.class.getResource("/res/images/protected.gif");
    } else {
      privateURL = Anzeigefeld.class.getResource("/res/images/private_bw.gif");
      publicURL = Anzeigefeld.class.getResource("/res/images/public_bw.gif");
      protectedURL = Anzeigefeld.class.getResource("/res/images/protected_bw.gif");
    }
  }
}
