/*
 * A link button that shows its action text with the down.gif system icon to the right of it.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import javax.swing.SwingConstants;

public
class JLinkMenuButton extends JLinkButton {

	public JLinkMenuButton(String action) {
		super(action);
		setIcon(GUIApplicationContext.getSystemIcon("down.gif"));
    setText(action);
    setHorizontalTextPosition(SwingConstants.LEFT);
  }
}
