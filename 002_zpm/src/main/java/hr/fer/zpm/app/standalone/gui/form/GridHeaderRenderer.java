/*
 * Renders column headers. Under GUI version 2 it defers fully to DefaultTableCellRenderer.
 * Otherwise it copies the header's colors and font, shows the value's text (null shows as empty),
 * and uses the header cell border and centered text. Optional font and color overrides come last,
 * so they win over the header's own. It returns itself, so one instance draws every header cell.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class GridHeaderRenderer extends DefaultTableCellRenderer {
	
	private Font newFont = null; 
	private Color newForeground = null;
	private Color newBackground = null;
	
	public void setNewFont(Font newFont) {
		this.newFont = newFont;
	}
	
	public void setNewForeground(Color newForeground) {
		this.newForeground = newForeground;
	}
	
	public void setNewBackground(Color newBackground) {
		this.newBackground = newBackground;
	}

	/* 
	* Reconfigures the label each time we're called.
	*/
	public Component getTableCellRendererComponent(
			JTable table,
			Object value,  // value to display
			boolean isSelected,  // table cell state
			boolean hasFocus, 	// table cell state
			int row, 	// table cell state
			int column  // table cell state
	) {

		if (GUIApplicationContext.getGuiVersion() == 2) {
			return super.getTableCellRendererComponent(table, value,isSelected, hasFocus, row, column);
		}
		
		// Without a table or header, the colors and font stay as they were left by the last call.
		if (table != null) {

			JTableHeader header = table.getTableHeader();

			if (header != null) {
				setForeground(header.getForeground());
				setBackground(header.getBackground());
				setFont(header.getFont());
			}
		}
		

		setText((value == null) ? "" : value.toString());

		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setHorizontalAlignment(JLabel.CENTER);
		
		// These overrides are applied after the header's values so they take priority.
		if (newFont!=null) setFont(newFont);
		if (newForeground!=null) setForeground(newForeground);
		if (newBackground!=null) setBackground(newBackground);
		

		return this;


	}

}
