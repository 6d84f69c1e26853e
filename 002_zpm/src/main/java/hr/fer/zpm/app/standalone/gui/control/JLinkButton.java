/*
 * Makes a JButton look like a hyperlink. The constructor turns off border, fill and focus
 * painting, and a mouse listener tracks hovering. refreshLook derives the foreground and the
 * underline from linkColor or the "JLinkButton.linkColor" default, linkBehavior and the hover
 * state. It runs after every change, updateUI included.
 */
package hr.fer.zpm.app.standalone.gui.control;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Gumb koji izgleda kao poveznica: tekst u boji poveznice, bez ruba i pozadine, s
 * kursorom ruke. Ponašanje podcrtavanja: 0 - uvijek podcrtano, 1 - podcrtano dok je
 * miš iznad gumba, 2 - nikad podcrtano.
 */
public class JLinkButton extends JButton {

	private int linkBehavior = 0;

	/**
	 * null means the colour is read from UIManager on each refresh, so a theme change is followed.
	 */
	private Color linkColor = null;

	private boolean rollover = false;

	public JLinkButton(String text) {
		super(text);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				rollover = true;
				refreshLook();
			}

			public void mouseExited(MouseEvent e) {
				rollover = false;
				refreshLook();
			}
		});
		refreshLook();
	}

	/**
	 * Postavlja ponašanje podcrtavanja (0 uvijek, 1 kad je miš iznad, 2 nikad).
	 */
	public void setLinkBehavior(int linkBehavior) {
		this.linkBehavior = linkBehavior;
		refreshLook();
	}

	/**
	 * Postavlja boju teksta poveznice.
	 */
	public void setLinkColor(Color linkColor) {
		this.linkColor = linkColor;
		refreshLook();
	}

	public void updateUI() {
		super.updateUI();
		// Repeated after super.updateUI so these settings hold whatever the new UI installs.
		setBorderPainted(false);
		setContentAreaFilled(false);
		refreshLook();
	}

	private void refreshLook() {
		Color c = linkColor;
		if (c == null) {
			c = UIManager.getColor("JLinkButton.linkColor");
		}
		if (c != null) {
			setForeground(c);
		}
		Font font = getFont();
		if (font != null) {
			// 0 always underlines, 1 underlines only while hovered and enabled, and any other
			// value, such as 2, never underlines.
			boolean underline = (linkBehavior == 0) || (linkBehavior == 1 && rollover && isEnabled());
			Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>(font.getAttributes());
			// -1 znači bez podcrtavanja
			attributes.put(TextAttribute.UNDERLINE, underline ? TextAttribute.UNDERLINE_ON : Integer.valueOf(-1));
			setFont(font.deriveFont(attributes));
		}
	}
}
