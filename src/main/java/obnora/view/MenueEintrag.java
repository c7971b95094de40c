package obnora.view;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import bluej.extensions.MenuGenerator;
import bluej.extensions.PackageNotFoundException;
import bluej.extensions.ProjectNotOpenException;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import obnora.controller.Einstellungen;
import obnora.controller.KlassenElemente;
import obnora.controller.KlassenElementeSignatur;
import obnora.controller.KlassenElementeUML;
import obnora.controller.Sprachmanager;

/**
 * Der Eintrag im Kontextmen&uuml; einer Klasse, der ihre Klassenkarte &ouml;ffnet.
 */
public class MenueEintrag extends MenuGenerator
{
	private BlueJ bluej;

	/**
	 * Konstruktor der Klasse <code>MenueEintrag</code>.
	 *
	 * @param bluej Eine BlueJ Instanz
	 */
	public MenueEintrag(BlueJ bluej)
	{
		this.bluej = bluej;
	}

	/**
	 * Wird von BlueJ bei jedem &Ouml;ffnen des Kontextmen&uuml;s einer Klasse aufgerufen.
	 *
	 * @param bklasse Die Klasse, deren Kontextmen&uuml; ge&ouml;ffnet wird.
	 * @return Der Men&uuml;eintrag, der die Klassenkarte &ouml;ffnet.
	 */
	@Override
	public JMenuItem getClassMenuItem(final BClass bklasse)
	{
		final Sprachmanager sprachmanager = Sprachmanager.instanzGeben(bluej);
		return new JMenuItem(new AbstractAction(sprachmanager.stringGeben("obnora.menueeintrag.name"))
			{
				private static final long serialVersionUID = 1L;

				public void actionPerformed(ActionEvent ereignis)
				{
					// Die Einstellungen werden bei jedem Aufruf neu geladen.
					Einstellungen einstellungen = new Einstellungen(bluej);
					try {
						Class<?> klasse = bklasse.getJavaClass();
						KlassenElemente elemente = einstellungen.signaturAnsicht()
							? new KlassenElementeSignatur(klasse, einstellungen, sprachmanager)
							: new KlassenElementeUML(klasse, einstellungen, sprachmanager);
						elemente.anzeigen();
					}
					catch (ProjectNotOpenException e) {
						System.out.println(e);
					}
					catch (PackageNotFoundException e) {
						System.out.println(e);
					}
				}
			});
	}
}
