/*
 * Edits a file-valued grid cell through the field's own file component instead of a plain text
 * field, reading and writing the text field inside it. Each time editing starts, the form's state
 * picks the button set and whether the text can be typed in. The text is then refilled, either
 * from the table value or from what the editor already holds, and selected. Colors are set last,
 * by selection.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.AbstractFileFormField;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class FileFieldCellEditor extends GridCellEditor  {

	public FileFieldCellEditor(final FormField ff) {
		// DefaultCellEditor needs a component, so a new JTextField is passed here; the next line
		// replaces editorComponent, and every cast below relies on the replacement being an
		// AbstractFileFormField.FormFileField.
		super(ff, new JTextField());
		editorComponent = ff.getValueComponent();
	}

	@Override
	protected boolean isHandlingKey(KeyEvent e) {
		// Returns false for every key event.
		return false;
	}

	public void setValue(Object value) {
		((AbstractFileFormField.FormFileField)editorComponent).getTextField().setText(value.toString());
	}

	/**
	 * The table receives the typed text as a String, not the original value object.
	 */
	public Object getCellEditorValue() {
		return ((AbstractFileFormField.FormFileField)editorComponent).getTextField().getText();
	}

	protected void selectAll(Object value) {
		((AbstractFileFormField.FormFileField)editorComponent).getTextField().selectAll();
	}

	/**
	 * Button set and editability follow the form state; states other than QUERY_STARTED, INSERT_STARTED and UPDATE_STARTED leave the
	 * component as it was last configured.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// 2 = query, 3 = input, 4 = update state of the form
		if (form.getFsaState() == FSA.QUERY_STARTED) {
			((AbstractFileFormField.FormFileField)editorComponent).setButtonsForQuery();
			((AbstractFileFormField.FormFileField)editorComponent).getTextField().setEditable(true);
			((AbstractFileFormField.FormFileField)editorComponent).getTextField().requestFocus();
			editorComponent.setBackground(UIManager.getColor("Table.activebackground"));
		}

		if (form.getFsaState() == FSA.INSERT_STARTED) {
			((AbstractFileFormField.FormFileField)editorComponent).setButtonsForInput();
			((AbstractFileFormField.FormFileField)editorComponent).getTextField().setEditable(false);
		}
		
		if (form.getFsaState() == FSA.UPDATE_STARTED) {
			((AbstractFileFormField.FormFileField)editorComponent).setButtonsForUpdate();
			((AbstractFileFormField.FormFileField)editorComponent).getTextField().setEditable(false);
		}

		// When the form has not parsed a value, the text field is refilled with its own current
		// text, so what the user typed survives a restart of editing.
		if (form.valueParsed) {
			((AbstractFileFormField.FormFileField)editorComponent).getTextField().setText(value.toString());
		} else {
			((AbstractFileFormField.FormFileField)editorComponent).getTextField().setText(getCellEditorValue().toString());
		}
		
		selectAll(value);

		// Selected cells get the selection colors, and in query, insert or update state the
		// background then changes to the focus-cell color.
		if (isSelected) {

			editorComponent.setForeground(UIManager.getColor("Table.selectionForeground"));
			editorComponent.setBackground(UIManager.getColor("Table.selectionBackground"));

			if (form.getFsaState() == FSA.QUERY_STARTED) {
				editorComponent.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}

			if (form.getFsaState() == FSA.INSERT_STARTED) {
				editorComponent.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
			
			if (form.getFsaState() == FSA.UPDATE_STARTED) {
				editorComponent.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}

		} else {

			editorComponent.setForeground(UIManager.getColor("Table.foreground"));
			editorComponent.setBackground(UIManager.getColor("Table.activebackground"));

		}

		return editorComponent;
	}

}
