package obnora.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

import obnora.controller.Einstellungen;
import obnora.controller.Sprachmanager;
import obnora.controller.UDFHelper;

/**
 * Ein kleines rahmenloses Fenster, das einen Kommentar neben einem Element anzeigt. Es verschwindet wieder, sobald
 * darauf geklickt wird.
 *
 */
public class Kommentarfenster extends JFrame implements MouseListener
{
	private static final long serialVersionUID = 1L;
	private static final String IMAGEPATH = "/res/images/";
	private static final String ICON = Kommentarfenster.IMAGEPATH + "icon.gif";
	private JTextArea text;
	
	/**
	 * Konstruktor der Klasse <code>Kommentarfenster</code>.
	 * 
	 * @param einstellungen Ein initialisiertes <code>Einstellungen</code>-Objekt, in das vorher bereits Einstellungen
	 *                      geladen wurden.
	 * @param sprachmanager Ein initialisiertes <code>Sprachmanager</code>-Objekt, das vorher bereits die Stringreferenz
	 *                      initialisierte.
	 */
	public Kommentarfenster(Einstellungen einstellungen, Sprachmanager sprachmanager)
	{
		super(sprachmanager.stringGeben("obnora.kommentarfenster.name"));
		// setUndecorated only works while the frame is not yet displayable, so it must stay before
		// pack and setVisible.
		setUndecorated(true);
		// The path starts with "/", so it resolves from the classpath root whichever class is
		// used. A missing resource makes getResource return null and the ImageIcon constructor
		// fail.
		ImageIcon icon = new ImageIcon(Anzeigefeld.class.getResource(Kommentarfenster.ICON));
		setIconImage(icon.getImage());
		text = new JTextArea();
		text.setEditable(false);
		text.setForeground(Color.blue);
		// The comment text is two points smaller than the configured size, e.g. 14 gives 12.
		text.setFont(new Font("Helvetica", Font.PLAIN, einstellungen.schriftgroesseGeben() - 2));
		text.addMouseListener(this);
		getContentPane().add(text);
		getRootPane().setBorder(new LineBorder(Color.blue));
	}
	
	/**
	 * Das Kommentarfenster wird mit dem Kommentar <code>text</code> neben der Komponente des Ereignisses
	 * <code>ereignis</code> dargestellt.
	 *
	 * @param text Der darzustellende Text.
	 * @param ereignis Das Mausereignis, dessen Komponente die Position des Fensters bestimmt.
	 */
	public void anzeigen(String text, MouseEvent ereignis)
	{
		this.text.setText(aufbereiten(text));
		// pack must run before positionSetzen, because the position is computed from getWidth and
		// getHeight.
		pack();
		positionSetzen(ereignis);
		setVisible(true);
	}
	
	/**
	 * Das Kommentarfenster wird versteckt.
	 */
	public void verstecken()
	{
		setVisible(false);
	}
	
	/**
	 * Pr&uuml;ft, ob die angegebene Position innerhalb des Kommentarfensters liegt.
	 *
	 * @param x Die x-Koordinate der Mausposition.
	 * @param y Die y-Koordinate der Mausposition.
	 * @return <code>true</code> gdw., wenn die Maus sich an der Position des Kommentarfensters befindet.
	 */
	public boolean istMausAufKommentarfenster(int x, int y)
	{
		// Bounds are inclusive and in screen coordinates, because getX and getY of a top-level
		// window are screen positions.
		if (x >= getX() && x <= getX() + getWidth() && y >= getY() && y <= getY() + getHeight()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Bereitet den Text auf. Entfernt gegebenenfalls die angeh&auml;ngten Zeilenumbr&uuml;che, entfernt unn&ouml;tige
	 * Zeilenumbr&uuml;che und wandelt Unicode-Zeichenketten um.
	 *
	 * @param text Der aufzubereitende Text.
	 * @return Der aufbereitete Text.
	 */
	private String aufbereiten(String text)
	{
		// These are escaped sequences of backslash and n, not real line breaks. One leading escape
		// (2 chars) and a trailing pair (4 chars) are cut, e.g. "\\nText\\n\\n" becomes "Text".
		if (text.startsWith("\\n")) {
			text = text.substring(2, text.length());
		}
		if (text.endsWith("\\n\\n")) {
			text = text.substring(0, text.length() - 4);
		}
		text = text.replace("\\n", "\n");
		// A single pass: three breaks in a row become two, not one.
		text = text.replace("\n\n", "\n");
		text = text.replace("\\ ", " ");
		// The Unicode conversion runs last, after all escape replacements.
		return UDFHelper.unicodeConverter(text);
	}
	
	/**
	 * Bestimmt die Position, auf die das Kommentarfenster gesetzt wird.
	 *
	 * @param ereignis Das Mausereignis, dessen Komponente die Position des Fensters bestimmt.
	 */
	private void positionSetzen(MouseEvent ereignis)
	{
		// The left edge of the window lines up with the left edge of the component on screen.
		// getLocationOnScreen requires the component to be showing.
		setLocation(xPositionBerechnen(ereignis.getComponent().getLocationOnScreen().x),
		yPositionBerechnen(ereignis.getComponent().getLocationOnScreen().y));
	}
	
	/**
	 * Berechnet die x-Position, auf die das Kommentarfenster gesetzt wird.
	 *
	 * @param xPosition Die x-Position, von der ausgegangen werden soll.
	 * @return Die berichtigte x-Position.
	 */
	private int xPositionBerechnen(int xPosition)
	{
		Dimension bildschirmgroesse = Toolkit.getDefaultToolkit().getScreenSize();
		// Shift left so the window ends at the right screen edge, e.g. width 1920, window 300, x
		// 1800 gives 1620. The later check keeps a window wider than the screen at 0.
		if (xPosition + getWidth() >= bildschirmgroesse.width) {
			xPosition = bildschirmgroesse.width - getWidth();
		}
		if (xPosition < 0) {
			xPosition = 0;
		}
		return xPosition;
	}
	
	/**
	 * Berechnet die Y-Position, auf die das Kommentarfenster gesetzt wird.
	 *
	 * @param yPosition Die y-Position, von der ausgegangen werden soll.
	 * @return Die berichtigte y-Position.
	 */
	private int yPositionBerechnen(int yPosition)
	{
		// The window is centred on the component's top edge, e.g. y 500 and height 100 give 450.
		// At the bottom it stops one pixel above the edge, e.g. height 1080 gives 979 at most.
		yPosition = yPosition - getHeight() / 2;
		Dimension bildschirmgroesse = Toolkit.getDefaultToolkit().getScreenSize();
		if (yPosition + getHeight() >= bildschirmgroesse.height) {
			yPosition = bildschirmgroesse.height - getHeight() - 1;
		}
		if (yPosition < 0) {
			yPosition = 0;
		}
		return yPosition;
	}
	
	/**
	 * Das Kommentarfenster verschwindet, sobald auf das Fenster geklickt wird.
	 *
	 * @param ereignis Das Ereignis, das fortgegeben wird, wenn auf das Kommentarfenster geklickt wurde.
	 */
	@Override
	public void mouseClicked(MouseEvent ereignis)
	{
		// Any click on the text area hides the window.
		verstecken();
	}
	
	@Override
	public void mouseEntered(MouseEvent ereignis)
	{
	}
	
	@Override
	public void mouseExited(MouseEvent ereignis)
	{
	}
	
	@Override
	public void mousePressed(MouseEvent ereignis)
	{
	}
	
	@Override
	public void mouseReleased(MouseEvent ereignis)
	{
	}
}
