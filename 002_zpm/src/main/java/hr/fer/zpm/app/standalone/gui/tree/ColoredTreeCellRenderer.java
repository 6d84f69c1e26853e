/*
 * Renders tree nodes in form colours. It takes the non-selected background and text colours from
 * the look-and-feel keys FormField.activeBackground and FormField.labelForeground, when they are
 * defined. It also greys the text of every node while the tree is disabled.
 */
package hr.fer.zpm.app.standalone.gui.tree;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer čvorova stabla u bojama polja formi: pozadina neoznačenog čvora jednaka je
 * pozadini stabla, a tekst onemogućenog stabla je sivi.
 */
public class ColoredTreeCellRenderer extends DefaultTreeCellRenderer {

	public ColoredTreeCellRenderer() {
		applyColors();
	}

	/**
	 * The colours are applied again after super.updateUI, so a look-and-feel change keeps the form
	 * colours.
	 */
	public void updateUI() {
		super.updateUI();
		applyColors();
	}

	private void applyColors() {
		Color background = UIManager.getColor("FormField.activeBackground");
		if (background != null) {
			setBackgroundNonSelectionColor(background);
		}
		Color foreground = UIManager.getColor("FormField.labelForeground");
		if (foreground != null) {
			setTextNonSelectionColor(foreground);
		}
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		Component c = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if (!tree.isEnabled()) {
			c.setForeground(Color.gray);
		}
		return c;
	}
}
