package obnora.view;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener, der bei einem Klick mit der rechten Maustaste einen Text in die Zwischenablage kopiert.
 *
 */
public class Zwischenablage extends MouseAdapter
{
	private String stringausgabe;
	
	/**
	 * Konstruktor der Klasse <code>Zwischenablage</code>.
	 *
	 * @param stringausgabe Der <code>String</code>, der in der Zwischenablage gespeichert werden soll.
	 */
	public Zwischenablage(String stringausgabe)
	{
		this.stringausgabe = stringausgabe;
	}
	
	@Override
	public void mousePressed(MouseEvent ereignis)
	{
		// Only button 3, usually the right button, copies. Other buttons do nothing.
		if (ereignis.getButton() == MouseEvent.BUTTON3) {
			Clipboard cp = Toolkit.getDefaultToolkit().getSystemClipboard();
			// The second argument is the ClipboardOwner. A separate StringSelection serves as
			// owner and is told when another program takes the clipboard.
			cp.setContents(new StringSelection(this.stringausgabe), new StringSelection(this.stringausgabe));
		}
	}
}
