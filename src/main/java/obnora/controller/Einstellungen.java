/*
 * Builds the settings panel that BlueJ shows in its preferences dialog, and keeps the display
 * options as boolean fields mirrored from BlueJ extension properties stored as "1" or "0". The
 * constructor reads the editor font size, loads the properties and draws the panel. Checkbox edits
 * reach the properties only through saveValues, and loadValues then copies them back into the
 * fields that the getters return. Two layouts share one outer panel: an expert layout with
 * attribute and method checkboxes, and a beginner layout whose four-step slider writes fixed
 * checkbox combinations. Toggling the expert checkbox saves, reloads and redraws the panel in the
 * other layout.
 */
package obnora.controller;

import bluej.extensions.BlueJ;
import bluej.extensions.PreferenceGenerator;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Regelt das Verhalten der Einstellungen der Erweiterung
 */

public class Einstellungen implements PreferenceGenerator
{
    /**
     * Obtained from Sprachmanager.instanzGeben; every checkbox label and border title is looked up
     * through it by key.
     */
    private Sprachmanager sprachmanager ;
    
    /**
     * Outer BorderLayout panel returned by getPanel; it is created once and later only emptied and
     * refilled on a layout switch, so the reference handed out stays the one on screen.
     */
    private JPanel klassenkartenEinstellungenPanel;
    private JPanel einstellungenPanel; // Allgemeine Einstellungen
    /**
     * Reassigned on every redraw; in the beginner layout it holds the slider instead of the
     * attribute checkboxes.
     */
    private JPanel attributEinstellungenPanel;
    private JPanel methodenEinstellungenPanel;
    
    private BlueJ bluejInstanz;
    
    // Einstellungen gesamt (allgemeine)
    private boolean expertenansicht;
    private boolean signaturAnsicht;
    private boolean farbigeSichtbarkeiten;
    
    // Einstellungen für Attribute
    private boolean attributeAnzeigen; // kurz AA
    private boolean attributeTyp; // kurz AT
    /**
     * True means full types; the matching checkbox is labelled for simple types and therefore
     * holds the inverse of this field.
     */
    private boolean attributeAlle; // ob Typen einfach oder vollständig angezeigt werden
    private boolean attributeSichtbarkeit; // kurz AS
    private boolean konstantenAnzeigen; // ob Konstanten angezeigt werden
    
    // Einstellungen für Methoden
    private boolean konstruktorenAnzeigen;
    private boolean parameternamenAnzeigen; // kurz PA
    private boolean typenAnzeigen;
    private boolean nichtPublicMethodenAnzeigen;
    private boolean methodenSichtbarkeit; // kurz MS
    
    // Elemente im Panel
    private JCheckBox cbExpertenAnsicht;
    private JCheckBox cbSignaturAnsicht;
    private JCheckBox cbFarbigeSichtbarkeiten;
    
    /**
     * Labelled "no attributes": selected means attributeAnzeigen is false, so the box is created
     * from the negated field and saved negated.
     */
    private JCheckBox cbAttributeAnzeigen;
    private JCheckBox cbAttributeTyp;
    /**
     * Same inversion: selected means simple types, which is stored as attributeAlle false.
     */
    private JCheckBox cbAttributeAlle;
    private JCheckBox cbAttributeSichtbarkeit;
    private JCheckBox cbKonstantenAnzeigen;
    
    private JCheckBox cbKonstruktorenAnzeigen;
    private JCheckBox cbParameternamenAnzeigen;
    private JCheckBox cbTypenAnzeigen;
    private JCheckBox cbNichtPublicMethodenAnzeigen;
    private JCheckBox cbMethodenSichtbarkeit;

    /**
     * Created only in the beginner layout, with a range of 0 to 3.
     */
    private JSlider slider;
    
    /**
     * Overwritten in the constructor by the editor font size.
     */
    private int schriftgroesse = 12;
    
    /**
     * Verwaltet alle Einstellungen der Erweiterung Obnora
     */
    public Einstellungen(BlueJ bluej)
    {
        bluejInstanz = bluej;
        sprachmanager = Sprachmanager.instanzGeben(bluej);
        // Uses BlueJ's editor font size, or "12" when it is unset; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException and the constructor fails.
        schriftgroesse = Integer.parseInt(bluej.getBlueJPropertyString("bluej.editor.fontsize","12"));
        // Fields must be loaded before drawing, since the checkboxes are built from them and the
        // beginner layout derives its slider step from them.
        loadValues();
        // Passing true creates the outer panel; redraws after a layout switch pass false.
        panelZeichnen(true);
    }

    /**
     * Gibt das Panel zurück.
     * @return Das JPanel mit den Einstellungen.
     */
    public JPanel getPanel()
    {
        // The same instance is returned across layout switches, because redraws reuse this panel.
        return klassenkartenEinstellungenPanel;
    }

    /**
     * Auslesen und setzen der eingestellten Werte für BlueJs Variablen.
     */
    public void saveValues() {
        // Writes the checkbox states, not the fields; the fields stay stale until loadValues runs.
        // In the beginner layout the method checkboxes are off screen but still hold the slider's
        // combination, so that combination is what gets saved.
        bluejInstanz.setExtensionPropertyString("EXPERTEN_ANSICHT",wertGeben(cbExpertenAnsicht.isSelected()));
        bluejInstanz.setExtensionPropertyString("SIGNATUR_ANSICHT",wertGeben(cbSignaturAnsicht.isSelected()));
        bluejInstanz.setExtensionPropertyString("FARBIGE_SICHTBARKEITEN",wertGeben(cbFarbigeSichtbarkeiten.isSelected()));
        // Negated because the box means "no attributes": an unchecked box stores "1".
        bluejInstanz.setExtensionPropertyString("ATTRIBUTE_ANZEIGEN",wertGeben(!cbAttributeAnzeigen.isSelected()));
        bluejInstanz.setExtensionPropertyString("ATTRIBUTE_TYP",wertGeben(cbAttributeTyp.isSelected()));
        // Negated likewise: a checked simple-type box stores "0".
        bluejInstanz.setExtensionPropertyString("ATTRIBUTE_ALLE",wertGeben(!cbAttributeAlle.isSelected()));
        bluejInstanz.setExtensionPropertyString("ATTRIBUTE_SICHTBARKEIT",wertGeben(cbAttributeSichtbarkeit.isSelected()));
        bluejInstanz.setExtensionPropertyString("KONSTANTEN_ANZEIGEN",wertGeben(cbKonstantenAnzeigen.isSelected()));
        bluejInstanz.setExtensionPropertyString("KONSTRUKTOREN_ANZEIGEN",wertGeben(cbKonstruktorenAnzeigen.isSelected()));
        bluejInstanz.setExtensionPropertyString("PARAMETERNAMEN_ANZEIGEN",wertGeben(cbParameternamenAnzeigen.isSelected()));
        bluejInstanz.setExtensionPropertyString("TYPEN_ANZEIGEN",wertGeben(cbTypenAnzeigen.isSelected()));
        bluejInstanz.setExtensionPropertyString("NICHT_PUBLIC_METHODEN_ANZEIGEN",wertGeben(cbNichtPublicMethodenAnzeigen.isSelected()));
        bluejInstanz.setExtensionPropertyString("METHODEN_SICHTBARKEIT",wertGeben(cbMethodenSichtbarkeit.isSelected()));
    }

    /**
     * Liest die gespeicherten Werte aus BlueJs Variablen.
     */
    public void loadValues() {
        // Each key falls back to its default when unset. Only FARBIGE_SICHTBARKEITEN,
        // ATTRIBUTE_ANZEIGEN and PARAMETERNAMEN_ANZEIGEN default to "1"; with all others "0", this
        // is exactly the combination sliderStellungGeben maps to step 0.
        expertenansicht = wertGeben(bluejInstanz.getExtensionPropertyString("EXPERTEN_ANSICHT", "0"));
        signaturAnsicht = wertGeben(bluejInstanz.getExtensionPropertyString("SIGNATUR_ANSICHT", "0"));
        farbigeSichtbarkeiten = wertGeben(bluejInstanz.getExtensionPropertyString("FARBIGE_SICHTBARKEITEN","1"));
        attributeAnzeigen = wertGeben(bluejInstanz.getExtensionPropertyString("ATTRIBUTE_ANZEIGEN", "1"));
        attributeTyp = wertGeben(bluejInstanz.getExtensionPropertyString("ATTRIBUTE_TYP", "0"));
        attributeAlle = wertGeben(bluejInstanz.getExtensionPropertyString("ATTRIBUTE_ALLE", "0"));
        attributeSichtbarkeit = wertGeben(bluejInstanz.getExtensionPropertyString("ATTRIBUTE_SICHTBARKEIT","0"));
        konstantenAnzeigen = wertGeben(bluejInstanz.getExtensionPropertyString("KONSTANTEN_ANZEIGEN", "0"));
        konstruktorenAnzeigen = wertGeben(bluejInstanz.getExtensionPropertyString("KONSTRUKTOREN_ANZEIGEN","0"));
        parameternamenAnzeigen = wertGeben(bluejInstanz.getExtensionPropertyString("PARAMETERNAMEN_ANZEIGEN", "1"));
        typenAnzeigen = wertGeben(bluejInstanz.getExtensionPropertyString("TYPEN_ANZEIGEN", "0"));
        nichtPublicMethodenAnzeigen = wertGeben(bluejInstanz.getExtensionPropertyString("NICHT_PUBLIC_METHODEN_ANZEIGEN", "0"));
        methodenSichtbarkeit = wertGeben(bluejInstanz.getExtensionPropertyString("METHODEN_SICHTBARKEIT","0")); 
    }
    
    /**
     * Gibt an, ob die Signaturansicht eingestellt ist.
     * @return True, wenn die Signaturansicht eingestellt ist.
     */
    public boolean signaturAnsicht() {
        return signaturAnsicht;
    }

    /**
     * Gibt an, ob farbige Sichbarkeiten eingestellt sind.
     * @return True, wenn farbige Sichtbarkeiten eingestellt sind.
     */
    public boolean farbigeSichtbarkeiten() {
        return farbigeSichtbarkeiten;
    }

    /**
     * Gibt an, ob Attribute angezeigt werden.
     * @return True, wenn die Attribute angezeigt werden sollen.
     */
    public boolean attributeAnzeigen() {
        // The inverse of the "no attributes" checkbox once saved and reloaded.
        return attributeAnzeigen;
    }

    /**
     * Gibt an, ob der Attribute Typ angezeigt werden soll.
     * @return True, wenn der Typ der Attribute angezeigt werden soll.
     */
    public boolean attributeTyp() {
        return attributeTyp;
    }

    /**
     * Gibt an, ob die Typen der Attribute vollständig angezeigt werden sollen.
     * @return False, wenn die Typen nur einfach angezeigt werden sollen.
     */
    public boolean attributeAlle() {
        // The inverse of the simple-type checkbox once saved and reloaded.
        return attributeAlle;
    }

    /**
     * Gibt an, ob die Sichtbarkeit der Attribute angezeigt werden soll
     * @return True, wenn die Sichtbarkeit der Attribute angezeigt werden sollen.
     */
    public boolean attributeSichtbarkeit() {
        return attributeSichtbarkeit;
    }

    /**
     * Gibt an, ob Konstanten angezeigt werden sollen.
     * @return True, wenn Konstanten angezeigt werden sollen.
     */
    public boolean konstantenAnzeigen() {
        return konstantenAnzeigen;
    }

    /**
     * Gibt an, ob Konstruktoren angezeigt werden sollen
     * @return True, wenn Konstruktoren angezeigt werden sollen.
     */
    public boolean konstruktorenAnzeigen() {
        return konstruktorenAnzeigen;
    }

    /**
     * Gibt an, ob Parameternamen angezeigt werden sollen
     * @return True, wenn Parameternamen angezeigt werden sollen.
     */
    public boolean parameternamenAnzeigen() {
        return parameternamenAnzeigen;
    }

    /**
     * Gibt an, ob Typen angezeigt werden sollen
     * @return True, wenn Typen angezeigt werden sollen.
     */
    public boolean typenAnzeigen() {
        return typenAnzeigen;
    }

    /**
     * Gibt an, ob nichtoeffentliche Methoden angezeigt werden sollen.
     * @return True, wenn nichtoeffentliche Methoden angezeigt werden sollen.
     */
    public boolean nichtPublicMethodenAnzeigen() {
        return nichtPublicMethodenAnzeigen;
    }

    /**
     * Gibt an, ob die Sichtbarkeit der Methoden angezeigt werden soll.
     * @return True, wenn die Sichtbarkeit der Methoden angezeigt werden soll.
     */
    public boolean methodenSichtbarkeit() {
        return methodenSichtbarkeit;
    }

    /**
     * Von Obnora verwendete Schriftgröße.
     * Wird von der Größe der Editorschriftgröße gesteuert.
     * Also nicht einstellbar.
     * @return Schriftgröße
     */
    public int schriftgroesseGeben() {
        // Read once in the constructor; this class does not update it afterwards.
        return schriftgroesse;
    }
    
    /**
     * Gemeinsame Panelzeichnungsmethode für Einsteiger- und Expertenpanel.
     * @param neuesPanel Ob das Hauptpanel neu erzeugt werden soll.
     */
    private void panelZeichnen(boolean neuesPanel)
    {
        // Only the first call creates the outer panel; the expert-toggle redraw passes false so
        // the container stays the same.
        if(neuesPanel)
        {
            klassenkartenEinstellungenPanel = new JPanel(new BorderLayout());
        }
        // One row with three cells for the expert, signature and coloured-visibility checkboxes.
        einstellungenPanel = new JPanel(new GridLayout(1,3));
        einstellungenPanel.setBorder(BorderFactory.createTitledBorder(sprachmanager.stringGeben("obnora.einstellungen.allgemeine")));
        cbExpertenAnsicht = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.expertenansicht"),expertenansicht);
        // A layout switch first saves the current checkbox states so the redraw is built from
        // them, then reloads the fields, including expertenansicht, which selects the layout. It
        // then hides and clears the outer panel before drawing again.
        cbExpertenAnsicht.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    saveValues();
                    loadValues();
                    // Hidden during removeAll and the rebuild; panelZeichnen makes it visible
                    // again at its end.
                    klassenkartenEinstellungenPanel.setVisible(false);
                    klassenkartenEinstellungenPanel.removeAll();
                    panelZeichnen(false);
                }
            }
        );
        einstellungenPanel.add(cbExpertenAnsicht);
        cbSignaturAnsicht = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.signatur-ansicht"),signaturAnsicht);
        // The listener refers to checkboxes created later in this method and in
        // checkBoxenErzeugen; it only runs after a click, by which time all of them exist.
        cbSignaturAnsicht.addActionListener(new ActionListener()
            {   
                public void actionPerformed(ActionEvent event)
                {
                    if (cbSignaturAnsicht.isSelected())
                    {
                        cbFarbigeSichtbarkeiten.setEnabled(false); // Bei Signaturansicht nicht möglich.
                        cbAttributeTyp.setEnabled(false); // Typen immer sichtbar bei Signaturansicht
                        cbAttributeSichtbarkeit.setEnabled(false); // Sichtbarkeit immer aktiv bei Signaturansicht 
                        cbParameternamenAnzeigen.setEnabled(false); // Parameter immer sichtbar
                        cbMethodenSichtbarkeit.setEnabled(false); // public/private/protected immer sichtbar
                        cbTypenAnzeigen.setEnabled(false); // Bei Signaturansicht immer sichtbar
                    }
                    else
                    {
                        cbFarbigeSichtbarkeiten.setEnabled(true);
                        // The attribute detail boxes stay disabled while "no attributes" is
                        // checked; for example, with that box checked and signature view off,
                        // cbAttributeTyp stays disabled.
                        cbAttributeTyp.setEnabled(!cbAttributeAnzeigen.isSelected());
                        cbAttributeSichtbarkeit.setEnabled(!cbAttributeAnzeigen.isSelected());
                        cbAttributeAlle.setEnabled(!cbAttributeAnzeigen.isSelected());
                        cbKonstantenAnzeigen.setEnabled(!cbAttributeAnzeigen.isSelected());
                        
                        cbParameternamenAnzeigen.setEnabled(true);
                        cbMethodenSichtbarkeit.setEnabled(true);
                        cbTypenAnzeigen.setEnabled(true);
                    }   
                }
            } 
        );
        einstellungenPanel.add(cbSignaturAnsicht);
        cbFarbigeSichtbarkeiten = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.farbige-sichtbarkeiten"),farbigeSichtbarkeiten);
        // Only the enabled state changes; the box keeps its selection, so the saved value is
        // untouched.
        cbFarbigeSichtbarkeiten.setEnabled(!cbSignaturAnsicht.isSelected()); // Überschreibt bei Signaturansicht die Vorlieben des Benutzers NICHT!
        einstellungenPanel.add(cbFarbigeSichtbarkeiten);
        klassenkartenEinstellungenPanel.add(BorderLayout.NORTH, einstellungenPanel);
        // Must run before expertenPanel or einfachesPanel: both use the checkbox fields, and
        // sliderStellungGeben may call sliderStellungSpeichern, which sets them.
        checkBoxenErzeugen();
        // Decided by the loaded field, which the toggle listener refreshes through saveValues and
        // loadValues before redrawing.
        if (expertenansicht)
        {
            expertenPanel();
        }
        else
        {
            einfachesPanel();
        }
        // Shows the outer panel again after the expert toggle listener hid it.
        klassenkartenEinstellungenPanel.setVisible(true);
    }
    
    /**
     * Das darzustellende Expertenpanel.
     */
    private void expertenPanel()
    {
        // Five rows, one for each attribute checkbox added below.
        attributEinstellungenPanel = new JPanel(new GridLayout(5,1));
        attributEinstellungenPanel.setBorder(BorderFactory.createTitledBorder(sprachmanager.stringGeben("obnora.einstellungen.attribute")));
        // Initial enabled states mirror what the listener below sets, so a freshly drawn panel
        // matches the result of a click.
        cbAttributeTyp.setEnabled(!cbAttributeAnzeigen.isSelected());
        cbAttributeAlle.setEnabled(!cbAttributeAnzeigen.isSelected());
        cbAttributeSichtbarkeit.setEnabled(!cbAttributeAnzeigen.isSelected());
        cbKonstantenAnzeigen.setEnabled(!cbAttributeAnzeigen.isSelected());
        // The listener is attached to the checkbox newly created on this redraw. In signature view
        // it keeps the type and visibility boxes disabled, while still toggling the simple-type
        // and constants boxes.
        cbAttributeAnzeigen.addActionListener(new ActionListener()
            { 
                public void actionPerformed(ActionEvent event)
                {
                    if (cbSignaturAnsicht.isSelected())
                    {
                        cbAttributeTyp.setEnabled(false);
                        cbAttributeSichtbarkeit.setEnabled(false);
                    }
                    else
                    {
                        cbAttributeTyp.setEnabled(!cbAttributeAnzeigen.isSelected());
                        cbAttributeSichtbarkeit.setEnabled(!cbAttributeAnzeigen.isSelected());
                    }
                    cbAttributeAlle.setEnabled(!cbAttributeAnzeigen.isSelected());
                    cbKonstantenAnzeigen.setEnabled(!cbAttributeAnzeigen.isSelected());
                }
            }
        );
        attributEinstellungenPanel.add(cbAttributeAnzeigen);
        attributEinstellungenPanel.add(cbAttributeTyp);
        attributEinstellungenPanel.add(cbAttributeAlle);
        attributEinstellungenPanel.add(cbAttributeSichtbarkeit);
        attributEinstellungenPanel.add(cbKonstantenAnzeigen);
        klassenkartenEinstellungenPanel.add(BorderLayout.WEST,attributEinstellungenPanel);
        
        methodenEinstellungenPanel = new JPanel(new GridLayout(5,1));
        methodenEinstellungenPanel.setBorder(BorderFactory.createTitledBorder(sprachmanager.stringGeben("obnora.einstellungen.methoden")));
        methodenEinstellungenPanel.add(cbParameternamenAnzeigen);
        methodenEinstellungenPanel.add(cbMethodenSichtbarkeit);
        methodenEinstellungenPanel.add(cbNichtPublicMethodenAnzeigen);
        methodenEinstellungenPanel.add(cbTypenAnzeigen);
        methodenEinstellungenPanel.add(cbKonstruktorenAnzeigen);
        // Placed after the enable calls above so that signature view overrides them.
        if (cbSignaturAnsicht.isSelected())
        {
            cbAttributeTyp.setEnabled(false);
            cbAttributeSichtbarkeit.setEnabled(false);
            cbParameternamenAnzeigen.setEnabled(false);
            cbMethodenSichtbarkeit.setEnabled(false);
            cbTypenAnzeigen.setEnabled(false);
        }
        klassenkartenEinstellungenPanel.add(BorderLayout.CENTER,methodenEinstellungenPanel);
    }
    
    /**
     * Das darzustellende Einsteigerpanel.
     * In vier Stufen unterteilt.
     */
    private void einfachesPanel()
    {
        // A single cell that holds only the slider.
        attributEinstellungenPanel = new JPanel(new GridLayout(1,1));
        attributEinstellungenPanel.setBorder(BorderFactory.createTitledBorder(sprachmanager.stringGeben("obnora.einstellungen.anzeige-details")));
        // Steps 0 to 3, from the fewest details shown to the most.
        slider = new JSlider(0,3);  
        slider.setPaintTicks(true);
        slider.setMinorTickSpacing(1);
        slider.setMajorTickSpacing(1);
        slider.setSnapToTicks(true);
        attributEinstellungenPanel.add(slider);
        // The value is set before the listener is attached, so positioning the slider initially
        // does not save anything through it.
        slider.setValue(sliderStellungGeben());
        // Each change writes the settings at once through sliderStellungSpeichern, instead of
        // waiting for saveValues like the expert checkboxes.
        slider.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent event)
                {
                    // Änderung des Sliders übernehmen.
                    sliderStellungSpeichern(slider.getValue());
                }
            }
        );
        // Added without a constraint, so BorderLayout places it in the centre.
        klassenkartenEinstellungenPanel.add(attributEinstellungenPanel);
    }
    
    /**
     * Only exactly "1" gives true; "0", "true" or any other text gives false.
     */
    private boolean wertGeben(String wert)
    {
        if(wert.equals("1"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Encodes the other way round: true becomes "1" and false becomes "0".
     */
    private String wertGeben(boolean wahr)
    {
        if(wahr)
        {
            return "1";
        }
        else
        {
            return "0";
        }
    }
    
    /**
     * Bestimmt die derzeitige Stellung des Sliders, beim Einsteigerpanel.
     * Passen die Einstellungen zu keiner Stufe, so wird die Stufe 0 wiedergegeben,
     * bei gleichzeitigem speichern aller notwendigen Daten.
     */
    private int sliderStellungGeben()
    {
        // Patterns are checked from most to least detail, and the first exact match wins.
        // konstantenAnzeigen, signaturAnsicht and farbigeSichtbarkeiten appear in no pattern, so
        // they never affect the step.
        if (attributeAnzeigen && attributeTyp && attributeAlle && attributeSichtbarkeit && konstruktorenAnzeigen && parameternamenAnzeigen && typenAnzeigen && !nichtPublicMethodenAnzeigen && methodenSichtbarkeit)
        {
            return 3;
        }
        else 
        {
            // Step 2 differs from step 3 in showing simple attribute types and neither
            // constructors nor parameter names.
            if (attributeAnzeigen && attributeTyp && !attributeAlle && attributeSichtbarkeit && !konstruktorenAnzeigen && !parameternamenAnzeigen && typenAnzeigen && !nichtPublicMethodenAnzeigen && methodenSichtbarkeit)
            {
                return 2;
            }
            else
            {
                // Step 1 is the only pattern that shows non-public methods.
                if (attributeAnzeigen && !attributeTyp && !attributeAlle && attributeSichtbarkeit && !konstruktorenAnzeigen && parameternamenAnzeigen && !typenAnzeigen && nichtPublicMethodenAnzeigen && methodenSichtbarkeit)
                {
                    return 1;
                }
                else
                {
                    // When no pattern matches, for example after edits in the expert layout, the
                    // else branch overwrites the stored settings with the step-0 combination, so
                    // simply drawing the beginner layout changes the saved preferences.
                    if (attributeAnzeigen && !attributeTyp && !attributeAlle && !attributeSichtbarkeit && !konstruktorenAnzeigen && parameternamenAnzeigen && !typenAnzeigen && !nichtPublicMethodenAnzeigen && !methodenSichtbarkeit)
                    {
                        return 0;
                    }
                    else
                    {
                        // Keine Eindeutige Stufe angebbar. Default wird eingestellt.
                        sliderStellungSpeichern(0);
                        return 0;
                    }
                }
            }
        }
    }
    
    /**
     * Führt das Setzen des dazugehörigen BlueJ Variablen durch.
     */
    private void sliderStellungSpeichern(int stellung)
    {
        // Each step sets all ten attribute and method checkboxes. The values are checkbox states,
        // so cbAttributeAnzeigen false means attributes are shown and cbAttributeAlle true means
        // simple types. Checked case by case, each combination is the one sliderStellungGeben
        // recognises for the same step.
        if (stellung == 3)
        {
            cbAttributeAnzeigen.setSelected(false);
            cbAttributeTyp.setSelected(true);
            cbAttributeAlle.setSelected(false);
            cbAttributeSichtbarkeit.setSelected(true);
            cbKonstantenAnzeigen.setSelected(false);
            cbKonstruktorenAnzeigen.setSelected(true);
            cbParameternamenAnzeigen.setSelected(true);
            cbTypenAnzeigen.setSelected(true);
            cbNichtPublicMethodenAnzeigen.setSelected(false);
            cbMethodenSichtbarkeit.setSelected(true);
        }
        else if (stellung == 2)
        {
            cbAttributeAnzeigen.setSelected(false);
            cbAttributeTyp.setSelected(true);
            cbAttributeAlle.setSelected(true);
            cbAttributeSichtbarkeit.setSelected(true);
            cbKonstantenAnzeigen.setSelected(false);
            cbKonstruktorenAnzeigen.setSelected(false);
            cbParameternamenAnzeigen.setSelected(false);
            cbTypenAnzeigen.setSelected(true);
            cbNichtPublicMethodenAnzeigen.setSelected(false);
            cbMethodenSichtbarkeit.setSelected(true);
        }
        else if (stellung == 1)
        {
            cbAttributeAnzeigen.setSelected(false);
            cbAttributeTyp.setSelected(false);
            cbAttributeAlle.setSelected(true);
            cbAttributeSichtbarkeit.setSelected(true);
            cbKonstantenAnzeigen.setSelected(false);
            cbKonstruktorenAnzeigen.setSelected(false);
            cbParameternamenAnzeigen.setSelected(true);
            cbTypenAnzeigen.setSelected(false);
            cbNichtPublicMethodenAnzeigen.setSelected(true);
            cbMethodenSichtbarkeit.setSelected(true);
        }
        else // Kleiner als 1? Geht als Default 
        {
            // Any value other than 1, 2 or 3, including negatives, gets the step-0 combination.
            cbAttributeAnzeigen.setSelected(false);
            cbAttributeTyp.setSelected(false);
            cbAttributeAlle.setSelected(true);
            cbAttributeSichtbarkeit.setSelected(false);
            cbKonstantenAnzeigen.setSelected(false);
            cbKonstruktorenAnzeigen.setSelected(false);
            cbParameternamenAnzeigen.setSelected(true);
            cbTypenAnzeigen.setSelected(false);
            cbNichtPublicMethodenAnzeigen.setSelected(false);
            cbMethodenSichtbarkeit.setSelected(false);
        }
        // Saving writes every checkbox state, including the general ones; reloading then refreshes
        // the fields so the getters reflect the new step at once.
        saveValues();
        loadValues();
    }
    
    /**
     * Erzeugt alle Check Boxen
     */
    private void checkBoxenErzeugen()
    {
        // CheckBoxen für Attribute-Menü
        cbAttributeAnzeigen = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.attribut.keine-attribute"), !attributeAnzeigen);
        // Like the "no attributes" box, this box is created from the negated field, since checked
        // means simple types; saveValues negates both back.
        cbAttributeAlle = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.attribut.einfacher-typ"), !attributeAlle);
        cbAttributeTyp = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.attribut.typ-anzeigen"), attributeTyp);
        // Shares its label key with cbMethodenSichtbarkeit, but is stored separately under
        // ATTRIBUTE_SICHTBARKEIT.
        cbAttributeSichtbarkeit = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.sichtbarkeit"), attributeSichtbarkeit);
        cbKonstantenAnzeigen = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.attribut.konstanten"), konstantenAnzeigen);
        // CheckBoxen für Methoden-Menü
        cbKonstruktorenAnzeigen = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.methode.konstruktoren"), konstruktorenAnzeigen);    
        // Built from the loaded fields, so every redraw reflects the values last saved and
        // reloaded.
        cbParameternamenAnzeigen = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.methode.eingangsparameternamen"), parameternamenAnzeigen);
        cbTypenAnzeigen = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.methode.typen-anzeigen"), typenAnzeigen);
        cbNichtPublicMethodenAnzeigen = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.methode.nichtoeffentliche-methoden"), nichtPublicMethodenAnzeigen);
        cbMethodenSichtbarkeit = new JCheckBox(sprachmanager.stringGeben("obnora.einstellungen.sichtbarkeit"), methodenSichtbarkeit);    
    }   
}
