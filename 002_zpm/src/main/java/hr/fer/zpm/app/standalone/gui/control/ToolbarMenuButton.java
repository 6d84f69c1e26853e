/*
 * A ControlButton that shows the "down.gif" system icon with its text placed to the left of the
 * icon.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import javax.swing.SwingConstants;

public class ToolbarMenuButton extends ControlButton
{

	public ToolbarMenuButton(String text)
	{
		super(text, GUIApplicationContext.getSystemIcon("down.gif"));
		setText(text);
		setHorizontalTextPosition(SwingConstants.LEFT);
	}
	

}
