/*
 * Base cell editor for grid forms, built on DefaultCellEditor with either a text field or a combo
 * box. It keeps the field and its GridForm, needs a double click to start, and allows editing only
 * when the form can update the row. Starting an edit applies the field's active color and loads
 * the value through the subclass's setValue. The subclass then selects it, and any foreground or
 * font override set by the caller is applied. Subclasses supply value access, selection and key
 * handling.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.ActionConstants;
import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

public abstract class GridCellEditor extends DefaultCellEditor implements ActionConstants {

	
	protected GridForm form;
	protected FormField ff;
	private Color newForegroundSelected = null;
	private Color newForegroundUnselected = null;
	private Font newFont = null; 
	
	public void setNewFont(Font newFont) {
		this.newFont = newFont;
	}
	
	public void setForegroundSelected(Color newForegroundSelected) {
		this.newForegroundSelected = newForegroundSelected;
	}
	
	public void setForegroundUnselected(Color newForegroundUnselected) {
		this.newForegroundUnselected = newForegroundUnselected;
	}
	
	public GridCellEditor(FormField ff, JTextField comp) {
		super(comp);
		init(ff);
	}
	
	public GridCellEditor(FormField ff, JComboBox comp) {
		super(comp);
		init(ff);
	}
	
	private void init(FormField ff) {
		this.ff = ff;
        // The field's form must be a GridForm, or the cast throws ClassCastException.
        form = (GridForm)ff.getForm();
		setClickCountToStart(2);
	}

	protected abstract boolean isHandlingKey(KeyEvent e);
	
	public abstract void setValue(Object value);

	public abstract Object getCellEditorValue();

	public boolean isCellEditable(EventObject anEvent) {
		// A mouse event with fewer than two clicks never starts editing; key events and double
		// clicks go on to the form's canUpdateRow check.
		if ( (anEvent instanceof MouseEvent)  && (((MouseEvent)anEvent).getClickCount() < clickCountToStart) ) return false;	
		return form.canUpdateRow();
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		//-- Set custom color
		Color c = ff.getActiveColor();
		
		editorComponent.setBackground(c);
		
		// Without a parsed value, the editor's current value is written back into itself, keeping
		// the user's input in place of the table value.
		if (form.valueParsed) {
			setValue(value);
		} else {
			setValue(getCellEditorValue());
		}
		
		selectAll(value);
		
		if (isSelected) {
			// A null override leaves the foreground as it already is.
			if (newForegroundSelected != null) editorComponent.setForeground(newForegroundSelected);
		} else {
			if (newForegroundUnselected != null) editorComponent.setForeground(newForegroundUnselected);
		}
		
		if (newFont != null) editorComponent.setFont(newFont);
		
		return editorComponent;
	}
	
	protected abstract void selectAll(Object value);

	public void takeFocus() {
		editorComponent.requestFocus();
	}
	
	public void finishEditing() {
		// Notifies the editor's listeners that editing stopped, after which the table reads
		// getCellEditorValue.
		super.fireEditingStopped();
	}
	
	public void setBackground(Color c) {
		editorComponent.setBackground(c);
	}

	public void cut() {};
	public void copy() {};
	public void paste() {};
	
}
