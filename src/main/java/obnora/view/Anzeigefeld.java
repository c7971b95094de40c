package obnora.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Das Fenster der Klassenkarte: oben der Klassenname, darunter das Attributfeld und das Methodenfeld, getrennt wie
 * in einer UML-Klasse.
 */
public class Anzeigefeld extends JFrame
{
	private static final long serialVersionUID = 1L;

	/**
	 * Konstruktor der Klasse <code>Anzeigefeld</code>.
	 *
	 * @param klasse Die dargestellte Klasse.
	 * @param schriftgroesse Die Schriftgr&ouml;&szlig;e aus den Einstellungen.
	 * @param attributFeld Die Attribute, oder <code>null</code>, wenn keine eingetragen wurden.
	 * @param methodenFeld Die Konstruktoren und Methoden, oder <code>null</code>, wenn keine eingetragen wurden.
	 */
	public Anzeigefeld(Class<?> klasse, int schriftgroesse, Box attributFeld, Box methodenFeld)
	{
		super(klasse.getName());
		JPanel karte = new JPanel();
		karte.setLayout(new BoxLayout(karte, BoxLayout.Y_AXIS));
		karte.setBackground(Color.white);
		karte.setBorder(BorderFactory.createLineBorder(Color.black));
		JLabel name = new JLabel(klasse.getSimpleName(), JLabel.CENTER);
		name.setFont(new Font("Helvetica", Font.BOLD, schriftgroesse));
		name.setAlignmentX(Component.CENTER_ALIGNMENT);
		name.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));
		karte.add(name);
		abteilHinzufuegen(karte, attributFeld);
		abteilHinzufuegen(karte, methodenFeld);
		getContentPane().add(karte);
		pack();
		setLocationByPlatform(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * F&uuml;gt ein Feld mit einer Trennlinie dar&uuml;ber der Karte hinzu; ein fehlendes Feld wird ausgelassen.
	 */
	private void abteilHinzufuegen(JPanel karte, Box feld)
	{
		if (feld == null) {
			return;
		}
		// BorderLayout streckt das Abteil auf die Breite der Karte; die Zeilen bleiben links.
		JPanel abteil = new JPanel(new BorderLayout());
		abteil.setOpaque(false);
		abteil.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.black),
		    BorderFactory.createEmptyBorder(3, 5, 3, 5)));
		abteil.add(feld, BorderLayout.WEST);
		karte.add(abteil);
	}
}
