/*
 * Draws the cell of a check-box form field as a centred check box. The box copies the colours and
 * border that GridCellRenderer works out for the same cell, so selection and focus look the same
 * as in the text cells.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.CheckBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Renderer ćelije tablice koji vrijednost polja s kvačicom
 * ({@link CheckBoxFormField}) prikazuje kao kvačicu, s bojama i rubom kakve
 * {@link GridCellRenderer} daje ostalim ćelijama.
 */
public class CheckBoxCellRenderer extends GridCellRenderer {

	private FormField ff;

	/**
	 * One check box serves every cell, so its state is set again on each call.
	 */
	private JCheckBox checkBox = new JCheckBox();

	public CheckBoxCellRenderer(FormField ff) {
		super(ff);
		this.ff = ff;
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		checkBox.setBorderPainted(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JComponent c = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		checkBox.setForeground(c.getForeground());
		checkBox.setBackground(c.getBackground());
		checkBox.setBorder(c.getBorder());
		checkBox.setOpaque(true);
		boolean selected;
		// A Boolean is used as it is, and any other non-null value goes through the field's
		// translateValue as a string. Null, or a field that is not a CheckBoxFormField, shows an
		// empty box.
		if (value instanceof Boolean) {
			selected = ((Boolean) value).booleanValue();
		} else if (value != null && ff instanceof CheckBoxFormField) {
			selected = ((CheckBoxFormField) ff).translateValue(value.toString());
		} else {
			selected = false;
		}
		checkBox.setSelected(selected);
		return checkBox;
	}
}
