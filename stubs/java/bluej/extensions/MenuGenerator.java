/*
 * Stand-in for BlueJ's extension API (the generator of context-menu entries), not BlueJ's own code.
 */
package bluej.extensions;

import javax.swing.JMenuItem;

public abstract class MenuGenerator
{
    /** Called each time a class's context menu opens; null adds no entry. */
    public JMenuItem getClassMenuItem(BClass bc)
    {
        return null;
    }
}
