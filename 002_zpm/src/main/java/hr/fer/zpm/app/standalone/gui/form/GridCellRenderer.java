/*
 * Draws grid cells as labels. Combo-box fields show the display text for the stored value, with an
 * optional icon. Other fields show the value changed to upper or lower case by the wrapper field's
 * shift. DefaultTableCellRenderer does the base work and calls setValue. Afterwards a border is
 * set under GUI version 1, and the optional color and font overrides are applied.
 * getReportTextValue produces the same text without an icon.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer za neki cell, posebno metoda za izmjenu vrijednosti koju je potrebno prikazati.
 *
 */
public class GridCellRenderer extends DefaultTableCellRenderer { 

	private FormField ff;
	private final int shift;
	private Font newFont = null; 
	private Color newForegroundSelected = null;
	private Color newForegroundUnselected = null;
	private Color newBackgroundSelected = null;
	private Color newBackgroundUnselected = null;
	
	public void setNewFont(Font newFont) {
		this.newFont = newFont;
	}
	
	public void setForegroundSelected(Color newForegroundSelected) {
		this.newForegroundSelected = newForegroundSelected;
	}
	
	public void setForegroundUnselected(Color newForegroundUnselected) {
		this.newForegroundUnselected = newForegroundUnselected;
	}
	
	public void setBackgroundSelected(Color newBackgroundSelected) {
		this.newBackgroundSelected = newBackgroundSelected;
	}
	
	public void setBackgroundUnselected(Color newBackgroundUnselected) {
		this.newBackgroundUnselected = newBackgroundUnselected;
	}
	
	private boolean fromMap = false;

	public GridCellRenderer(FormField ff) {
		this.ff=ff;
		// The shift is read once, here: 1 means upper case, -1 lower case, any other value leaves
		// the text unchanged.
		shift = ff.getWrapperField().getShift();
        setHorizontalAlignment(ff.getDefaultAlignment());

		// Only fields that are ComboBoxFormField instances get value-to-display mapping and icons.
		if (ff instanceof ComboBoxFormField) fromMap = true;
	}
	
	private String changeCase(String input) {
		if (shift == 1) return input.toUpperCase();
		else if (shift == -1) return input.toLowerCase();
		return input;
	}
	
	/** Protected method to set the value.
	 * This allows subclasses of this cell editor
	 * to format the value in their own way **/
	protected void setValue(Object value) {

		// Null or empty combo values skip the mapping and are passed on unchanged.
		if (value != null && !value.toString().equals("") && fromMap) {
			value = ((ComboBoxFormField)ff).getDisplayValue(value.toString());
			// The icon is looked up by the trimmed display text, not by the stored value.
			Icon icon = ((ComboBoxFormField)ff).getIconForValue(value.toString().trim());
			if (icon != null) {
				super.setIcon(icon);
				super.setIconTextGap(5);
				// With icons-only display the text becomes empty, so the cell shows just the icon.
				if (((ComboBoxFormField)ff).isShowIconsOnly()) value = "";
			} else {
				super.setIcon(null);
			}  
		} else {
			// The renderer is reused for every cell, so the icon must be cleared here, or the last
			// combo cell's icon would show up on this cell.
			super.setIcon(null);
		}
		
		// For non-combo fields a non-null value is converted to text here.
		if (!fromMap && value != null) value = changeCase(value.toString());
		
		super.setValue(value);
	} 

	public Component getTableCellRendererComponent(JTable table, Object value, 
			boolean isSelected, boolean hasFocus, int row, int column) {
		
		JComponent c = (JComponent) super.getTableCellRendererComponent (table, value, isSelected, hasFocus, row, column);
		// Only GUI version 1 sets the focus and non-focus borders here.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			//-- Najprije napraviti border
			if (hasFocus) {
				c.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			} else {
				c.setBorder(UIManager.getBorder("Table.nonfocusCellBorder"));
			}
		}
		
		if (isSelected) {
			// Each override applies only when set, so null keeps the colors from
			// DefaultTableCellRenderer.
			if (newForegroundSelected!=null) c.setForeground(newForegroundSelected);
			if (newBackgroundSelected!=null) c.setBackground(newBackgroundSelected);
		} else {

			if (newForegroundUnselected!=null) c.setForeground(newForegroundUnselected);
			if (newBackgroundUnselected!=null) c.setBackground(newBackgroundUnselected);
		}	
		
		if (newFont!=null) c.setFont(newFont);
		
		return c;
	}
	
	public String getReportTextValue(Object value) {
		String text = "";
		// Unlike setValue, a null or empty combo value gives "" here, and a null value for other
		// fields gives "" as well.
		if (value != null && !value.toString().equals("") && fromMap)
			text = ((ComboBoxFormField)ff).getDisplayValue(value.toString());
		
		// A null value leaves the text empty for non-combo fields.
		if (!fromMap && value != null) text = changeCase(value.toString());
		return text;
	}
	
}
