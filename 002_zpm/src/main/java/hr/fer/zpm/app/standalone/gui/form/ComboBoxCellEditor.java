/*
 * Lets a table cell be edited with a combo box that shares its list model with a
 * ComboBoxFormField. Stored values and shown items differ, so setValue maps a value to its display
 * text, getCellEditorValue maps the chosen item back, and copy puts the display text on the
 * clipboard. Navigation keys are handed to the form and kept from the combo box itself, while UP
 * and DOWN step through the list via chooseValue. Each time a cell starts editing, the model and
 * renderer are re-read from the form field, so the editor follows the form field's current list.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

/**
 * Class which overrides GridCellEditor to be able to work with JComboBox
 * component which is maintained inside given FormField object.
 */
public class ComboBoxCellEditor extends GridCellEditor {

	/**
	 * The form field's own model object, not a copy, so a selection made here is also the form
	 * field's selection.
	 */
	DefaultComboBoxModel model;
	
	/**
	 * Overrides super constructor to receive a component which is appended to the cell,
	 * to mimic the normal behavior of editing cells. Also does initialize special
	 * KeyListener bound passed FormField.
	 * 
	 * @param ff FormField whose value component will be appended to the cell, and it's
	 * parent which will be notified of all relevant events.
	 */
	public ComboBoxCellEditor(FormField ff) {
		// The base class receives a placeholder combo box, and editorComponent is then replaced by
		// a subclass built on the form field's model.
		super(ff, new JComboBox());
		model = (DefaultComboBoxModel)((JComboBox)ff.getFormComponent()).getModel();
		editorComponent = new JComboBox(model) {
			// Navigation keys are passed to the form and the method returns before super, so the
			// combo box never acts on them; all other keys, including UP and DOWN, go through
			// normal processing and reach the listener below.
			public void processKeyEvent(KeyEvent ev) {
				int key = ev.getKeyCode();
				if (ev.getID() == KeyEvent.KEY_PRESSED) {
					if (isHandlingKey(ev)) {
						form.handleEditorKeyEvent(ev);
                        // Ovime sprjecavamo dalje procesiranje akcije.
						return;
					} 
				}
				super.processKeyEvent(ev);
			}
			public void updateUI() {
				super.updateUI();
				// Re-applied after every look-and-feel update, because super.updateUI resets the
				// font.
				setFont( (Font)UIManager.get("FormField.font") );
			}
		};
		editorComponent.setFont( UIManager.getFont("FormField.font"));
		// UP and DOWN move the selection by one item through chooseValue.
		editorComponent.addKeyListener( new KeyAdapter() {
			public void keyPressed( KeyEvent ev) {
				int key = ev.getKeyCode();
				if (key == KeyEvent.VK_UP) {
					chooseValue(true);
				} else if (key == KeyEvent.VK_DOWN) {
					chooseValue(false);
				}
			}
		} );
	}
	
	/**
	 * Override method which will be invoked whenever table determines
	 * that the cell specified by row and column should be edited.
	 * 
	 * @return component which is edtiting the cell.
	 */
	@Override
	public Component getTableCellEditorComponent( JTable table, Object value, 
												  boolean isSelected, int row, int column ) {
        // Preuzima trenutni model i renderer iz form fielda.
		model = (DefaultComboBoxModel)((JComboBox)ff.getFormComponent()).getModel();
        ((JComboBox)editorComponent).setModel( model );
		((JComboBox)editorComponent).setRenderer( ((ComboBoxFormField)ff).getListCellRenderer() );
		// The model and renderer are now the form field's current ones; the base class finishes
		// preparing the component.
		return super.getTableCellEditorComponent( table, value, isSelected, row, column );
    }

    /**
	 * Override method for testing key code received in KeyEvent. This editor handles LEFT,
	 * RIGHT, ENTER, TAB and ESCAPE keys.
	 * 
	 * @param ev KeyEvent which has received KeyListener.
	 * @return boolean value whether KeyCode of given ev belongs to set this editor handles.
	 */
	@Override
	protected boolean isHandlingKey( KeyEvent ev) {
		// UP and DOWN are deliberately absent, so they stay with the editor's own key listener.
		int key = ev.getKeyCode();
		return ( key == KeyEvent.VK_LEFT || key == KeyEvent.VK_RIGHT ||
				 key == KeyEvent.VK_ENTER || key == KeyEvent.VK_TAB 
				 || key == KeyEvent.VK_ESCAPE);
				 
	}
		/**
	 * Override method which accepts a value to be appended to the cell and selects
	 * its display value in the JComboBox. If the display value is not in the model,
	 * the display value of the form field's default value is selected.
	 * 
	 * @param obj Object value to be set to editorComponent, the JComboBox.
	 */
	@Override
	public void setValue( Object obj ) {
		// A null value leaves the current selection. A value whose display text is not in the
		// model selects the display text of the form field's default value instead.
		String val="";
		if (obj!=null){
            val=((ComboBoxFormField)ff).getDisplayValue(obj.toString());
			int index = model.getIndexOf(val);
            if (index<0){
                String defVal = ((ComboBoxFormField)ff).getDefaultValue();
                ((JComboBox)editorComponent)
                        .setSelectedItem(((ComboBoxFormField)ff).getDisplayValue(defVal));
            }
            else{
			    ((JComboBox)editorComponent).setSelectedItem(val);
            }
        }
	}
	
	/**
	 * Metoda koja iz trenutnog itema napravi PREVIOUS ili NEXT item.
	 * Radi toga iz combo editor controla dohvaca model i pomocu metode iz modela
	 * koja daje indeks trenutnog itema liste. Za +/- 1 onda daje PREVIOUS/NEXT item.
	 * Ako je nulti i hocemo UP - nema promjene.
	 * Ako je zadnji i hocemo DOWN - nema promjene.
	 * @param isUp boolean daje da li ide UP ili DOWN
	 */
	protected void chooseValue( boolean isUp) {
		// DefaultComboBoxModel.getIndexOf gives -1 when nothing is selected, so DOWN then selects
		// item 0 and UP does nothing. Example: with 3 items and index 2, DOWN fails 2<2 and
		// nothing changes, while UP selects index 1.
		JComboBox combo = (JComboBox)editorComponent; // editor trenutni
		int index = model.getIndexOf(model.getSelectedItem()); // njegov indeks u modelu
		int size=combo.getItemCount(); // full size
		if (isUp) {
			if(index>0) model.setSelectedItem(combo.getItemAt(index-1));
			// ako je nulti i hocemo UP - nema promjene
		} else if (index<size-1) {
			model.setSelectedItem(combo.getItemAt(index+1));
			// ako je zadnji i hocemo DOWN - nema promjene
		}
	}
	
	/**
	 * Override method which returns the form field value corresponding to
	 * the item currently selected in the editorComponent, the JComboBox.
	 * 
	 * @return the value contained in the editor, or null if nothing is selected.
	 */
	@Override
	public Object getCellEditorValue() {
		// Converts the selected display item back to the form field's value.
		Object o = (((JComboBox)editorComponent).getSelectedItem());
		if (o!=null){
            return ((ComboBoxFormField)ff).getValue(o.toString());

        }else {
			return null;
		}
	}

    /**
     * Override metod koja sama rijesava selectiranje teksta u polju pri unosu.
     * Ne sme se radit!
      * @param obj
     */
	@Override
	protected void selectAll(Object obj) {
	}

	/**
	 * Procedura koja kopira u clipboard prikazanu vrijednost comba.
	 */
	public void copy() {
		
		// Expects the editor component of the combo's editor to be a text component and a value to
		// be selected, since the value is converted with toString. The display text is written
		// into that component, selected and copied to the clipboard.
		JTextComponent tc = ((JTextComponent) ((JComboBox)editorComponent).getEditor().getEditorComponent());
		String val=((ComboBoxFormField)ff).getDisplayValue(getCellEditorValue().toString());
		tc.setText(val);
		tc.selectAll();
		tc.copy();
	}

}
