/*
 * Draws file-field cells with one cached file component per table cell, built from the field the
 * first time that cell is drawn. Building a component also adds a table mouse listener. When the
 * form is in a stable state and that cell is selected, the listener moves the click into cell
 * coordinates and passes it to the cached component, so its buttons react even though the
 * component is only painted. Every paint sets the buttons for view mode or for the current query,
 * insert or update state, then the text, border and colors.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.AbstractFileFormField;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;

public class FileFieldCellRenderer extends GridCellRenderer {

	/**
	 * Keyed by "row_column", so row 3, column 1 uses key "3_1"; this class never removes entries.
	 */
	private Map<String, JComponent> components;
	FormField ff;
	
	public FileFieldCellRenderer(final FormField ff) {
		super(ff);
		this.ff = ff;
		components = new HashMap<String, JComponent>();
	}

	/** Returns a cached file field component for the cell, creating it on first use. **/
	public Component getTableCellRendererComponent(final JTable table,
			Object value, final boolean isSelected, boolean hasFocus, final int row, final int column) {

		String key = row+"_"+column;
		
		final JComponent component;
		
		if (components.containsKey(key)) {
			component = components.get(key);
		} else {
			component = ((AbstractFileFormField)ff).createNewFormFileField();
			components.put(key, component);
			
			// One listener per newly cached cell; each listener compares the table selection with
			// its own row and column, so only the listener for the selected cell forwards the
			// click.
			table.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {	
					// Forward the click, translated into cell coordinates, to the rendered field
					if (ff.getForm().getFsa().isStableState() && table.getSelectedRow() == row && table.getSelectedColumn() == column) {
						Point p = calculatePointInCell(table,e.getPoint(), row, column);
						((AbstractFileFormField.FormFileField)component).processRendererClick(new MouseEvent((Component)e.getSource(), e.getID(), e.getWhen(), e.getModifiers(), 
								p.x, p.y, e.getClickCount(), e.isPopupTrigger()));
					}
				} 

			});
		}
		
		// In a stable state the text field is read-only and the view buttons are shown; otherwise
		// the form's state picks the buttons.
		if (ff.getForm().getFsa().isStableState()) {
			((AbstractFileFormField.FormFileField)component).setButtonsForView();
			((AbstractFileFormField.FormFileField)component).getTextField().setEditable(false);
		} else {
			// 2 = query, 3 = input, 4 = update state of the form
			if (ff.getForm().getFsaState() == FSA.QUERY_STARTED) {
				((AbstractFileFormField.FormFileField)component).setButtonsForQuery();
				((AbstractFileFormField.FormFileField)component).getTextField().setEditable(true);
			} 
			
			if (ff.getForm().getFsaState() == FSA.INSERT_STARTED) {
				((AbstractFileFormField.FormFileField)component).setButtonsForInput();
				((AbstractFileFormField.FormFileField)component).getTextField().setEditable(false);
			} 
			
			if (ff.getForm().getFsaState() == FSA.UPDATE_STARTED) {
				((AbstractFileFormField.FormFileField)component).setButtonsForUpdate();
				((AbstractFileFormField.FormFileField)component).getTextField().setEditable(false);
			} 
		}
		
		
		((AbstractFileFormField.FormFileField)component).getTextField().setText(value.toString());
		
		// The border follows focus, as in the grid's default renderer.
		if (hasFocus) {
			component.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		} else {
			component.setBorder(UIManager.getBorder("Table.nonfocusCellBorder"));
		}				
		if (isSelected) {
			component.setForeground(UIManager.getColor("Table.selectionForeground"));
			component.setBackground(UIManager.getColor("Table.selectionBackground"));
		} else {	
			component.setForeground(UIManager.getColor("Table.foreground"));	
			component.setBackground(UIManager.getColor("Table.activebackground"));
		}

		return component;	
	}

	/**
	 * Adds up the heights of the rows above and the widths of the columns to the left, then
	 * subtracts both from the table point. With 16 px rows and columns 100 and 80 wide, cell (2,
	 * 2) starts at (180, 32), so a click at (200, 40) becomes (20, 8).
	 */
	private Point calculatePointInCell(JTable table, Point pointInTable, int row, int column) {
		int rowh = 0;
		int colw = 0;
		for (int i=0; i<row; ++i) {
			rowh+=table.getRowHeight(i);
		}
		for (int i=0; i<column; ++i) {
			colw+=table.getColumnModel().getColumn(i).getWidth();
		}
		return new Point(pointInTable.x-colw, pointInTable.y-rowh);
	}
	
}
