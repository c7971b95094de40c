/*
 * Stand-in for the BlueJ IDE, the host program, not BlueJ's own code: it does BlueJ's part for the
 * extension and no more. It compiles a BlueJ project folder into itself (so each .class lies beside
 * its .ctxt), loads its classes, creates the extension and calls startup, and shows one window with
 * the extension's preferences panel (OK saves, as BlueJ's preferences dialog does) and, for each
 * class, a menu with the entry that the extension's menu generator returns for it.
 *
 * Start: java -cp target/classes bluej.Host [project folder, default stubs/beispiel]
 */
package bluej;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.tools.ToolProvider;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import bluej.extensions.Extension;

public class Host
{
    public static void main(String[] args) throws Exception
    {
        File projekt = new File(args.length > 0 ? args[0] : "stubs/beispiel").getAbsoluteFile();
        File[] quellen = projekt.listFiles((ordner, name) -> name.endsWith(".java"));
        if (quellen == null || quellen.length == 0) {
            System.err.println("Kein BlueJ-Projekt: " + projekt);
            System.exit(1);
        }
        Arrays.sort(quellen);
        List<String> aufruf = new ArrayList<String>(Arrays.asList("-g", "-d", projekt.getPath()));
        for (File quelle : quellen) {
            aufruf.add(quelle.getPath());
        }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, aufruf.toArray(new String[0])) != 0) {
            System.exit(1);
        }
        URLClassLoader lader = new URLClassLoader(new URL[] { projekt.toURI().toURL() }, Host.class.getClassLoader());
        BlueJ bluej = new BlueJ();
        Extension erweiterung = new obnora.Obnora();
        erweiterung.startup(bluej);
        SwingUtilities.invokeLater(() -> {
            JFrame fenster = new JFrame("BlueJ stand-in: " + projekt.getName());
            JMenuBar leiste = new JMenuBar();
            for (File quelle : quellen) {
                String name = quelle.getName().replaceAll("\\.java$", "");
                JMenu menue = new JMenu(name);
                menue.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                        menue.removeAll();
                        try {
                            menue.add(bluej.getMenuGenerator().getClassMenuItem(new BClass(lader.loadClass(name))));
                        } catch (ClassNotFoundException ex) {
                            System.err.println(ex);
                        }
                    }
                    public void menuDeselected(MenuEvent e) {}
                    public void menuCanceled(MenuEvent e) {}
                });
                leiste.add(menue);
            }
            fenster.setJMenuBar(leiste);
            fenster.add(new JLabel(erweiterung.getName() + " " + erweiterung.getVersion() + ": "
                + erweiterung.getDescription()), BorderLayout.NORTH);
            JPanel einstellungen = bluej.getPreferenceGenerator().getPanel();
            // The extension redraws its panel (hidden, then shown again): the window takes its new size.
            einstellungen.addComponentListener(new ComponentAdapter() {
                public void componentShown(ComponentEvent e) {
                    fenster.pack();
                }
            });
            fenster.add(einstellungen, BorderLayout.CENTER);
            JButton ok = new JButton("OK");
            ok.addActionListener(e -> bluej.getPreferenceGenerator().saveValues());
            fenster.add(ok, BorderLayout.SOUTH);
            fenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            fenster.pack();
            fenster.setVisible(true);
        });
    }
}
