/*
 * Stand-in for BlueJ's extension API (an extension's panel in the preferences dialog), not BlueJ's own code.
 */
package bluej.extensions;

import javax.swing.JPanel;

public interface PreferenceGenerator
{
    JPanel getPanel();

    void loadValues();

    /** Called when the user presses OK in the preferences dialog. */
    void saveValues();
}
