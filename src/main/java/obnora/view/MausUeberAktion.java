package obnora.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener, welcher das <code>Kommentarfenster</code> anzeigen l&auml;sst, sobald auf ein bestimmtes Element
 * geklickt wird. Um zu wissen, was &uuml;berhaupt angezeigt werden soll, muss mitgegeben werden, was an
 * Kommentar &uuml;berhaupt vorhanden ist. Au&szlig;erdem besitzt er die Information &uuml;ber das <code>Kommentarfenster</code>,
 * damit er diesem mitgeben kann, was angezeigt wird.
 *
 */
public class MausUeberAktion extends MouseAdapter
{
	private Kommentarfenster kommentarfenster;
	private String kommentar;
	
	/**
	 * Konstruktor der Klasse <code>MausUeberAktion</code>.
	 * Es werden zwei Parameterobjekte ben&ouml;tigt, die beide keine <code>null</code>-Referenzen repr&auml;sentieren
	 * d&uuml;rfen.
	 *
	 * @param kommentarfenster Ein initialisiertes <code>Kommentarfenster</code>-Objekt.
	 * @param kommentar Der darzustellende Text.
	 */
	public MausUeberAktion(Kommentarfenster kommentarfenster, String kommentar)
	{
		this.kommentarfenster = kommentarfenster;
		this.kommentar = kommentar;
	}
	
	/**
	 * Bei Mausklick wird das Kommentarfenster eingeblendet.
	 *
	 * @param e Das Ereignis, das beim Mausklick gemeldet wird.
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		// Reacts on press with any button, so the window appears before the button is released.
		this.kommentarfenster.anzeigen(this.kommentar, e);
	}
	
	/**
	 * Wenn die Maus wegbewegt worden ist, wird das Kommentarfenster ausgeblendet, sofern die Position der Komponente
	 * nicht im Kommentarfenster liegt.
	 *
	 * @param e Das Ereignis, das beim Verlassen des Elements gemeldet wird.
	 */
	@Override
	public void mouseExited(MouseEvent e)
	{
		// This checks the component's top-left screen corner, not the pointer. Unless clamping
		// moved the window, that corner lies inside it, so the window usually stays open until
		// clicked.
		if ( !this.kommentarfenster.istMausAufKommentarfenster(e.getComponent().getLocationOnScreen().x, e.getComponent().getLocationOnScreen().y)) {
			this.kommentarfenster.verstecken();
		}
	}
}
