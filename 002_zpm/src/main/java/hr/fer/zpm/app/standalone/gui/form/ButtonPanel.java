/*
 * Right-aligned strip of button groups, each a nested right-aligned flow panel added in order, so
 * group 1 appears left of group 2. Callers address groups by 1-based number; adding or removing a
 * component revalidates the panel so the layout updates.
 */
package hr.fer.zpm.app.standalone.gui.form;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Ploča s gumbima forme podijeljena u skupine koje se slažu slijeva nadesno i
 * poravnate su udesno (npr. skupina 1 za gumbe forme, skupina 2 za gumbe dohvata).
 * Skupine se numeriraju od 1.
 */
public class ButtonPanel extends JPanel {

	private JPanel[] groups;

	private int gap;

	/**
	 * @param gap razmak između gumba unutar skupine
	 * @param groupCount broj skupina
	 */
	public ButtonPanel(int gap, int groupCount) {
		// The outer layout has no gaps; spacing between buttons comes from each group's own
		// FlowLayout gap.
		super(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		this.gap = gap;
		groups = new JPanel[groupCount];
		for (int i = 0; i < groupCount; i++) {
			groups[i] = new JPanel(new FlowLayout(FlowLayout.RIGHT, gap, 0));
			groups[i].setOpaque(false);
			add(groups[i]);
		}
	}

	/**
	 * Dodaje komponentu na kraj skupine.
	 */
	public void addButton(JComponent comp, int group) {
		// Group numbers are 1-based; 0 or a number above groupCount throws
		// ArrayIndexOutOfBoundsException.
		groups[group - 1].add(comp);
		revalidate();
	}

	/**
	 * Dodaje razmak na kraj skupine.
	 */
	public void addGap(int group) {
		// The filler is 5 + gap wide; with gap 4 it is 9x5, and the flow layout adds the usual gap
		// on each side of it as well.
		Dimension fill = new Dimension(5 + gap, 5);
		groups[group - 1].add(new Box.Filler(fill, fill, fill));
		revalidate();
	}

	/**
	 * Uklanja komponentu iz skupine.
	 */
	public void removeButton(JComponent comp, int group) {
		groups[group - 1].remove(comp);
		revalidate();
		repaint();
	}
}
