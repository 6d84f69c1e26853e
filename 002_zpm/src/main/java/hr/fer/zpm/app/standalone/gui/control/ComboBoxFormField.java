/*
 * Presents a fixed list of stored values as a Swing combo box on a form. Each value shows a
 * readable display text, and optionally an icon, and a pair of maps converts between stored and
 * display values. The constructor builds the combo, its custom editor and the icon set, but
 * propertiesSet must run afterwards to format the values through wrapperField, fill the maps and
 * create the empty, view, full and QBE models. activate chooses one of these models from the
 * form's FSA and GridFSA states. setFormFieldValue selects the entry that matches wrapperField,
 * and getFormFieldValue and parseValueQuery carry the chosen entry back into wrapperField. The
 * flags selectingEnabled and focusChangeEnabled are switched off around programmatic selections,
 * so the item listener moves focus only on user choices.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.ComboBoxCellEditor;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;
import hr.fer.zpm.xml.XMLServices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

public class ComboBoxFormField extends AbstractFormField implements ActionListener {
	
	/**
	 * Vrijednosti koje se stave u combo kada je neaktivan ili u modu <code>VIEW</code>.
	 */
	protected final String[] emptyValues = { " " };
	
	/**
	 * ComboBoxModel za slučaj kada je combo bez podataka.
	 */
	protected DefaultComboBoxModel emptyModel;
	
	/**
	 * ComboBoxModel za slučaj kada želimo da u comboboxu imamo sve podatke.
	 */
	protected DefaultComboBoxModel fullModel;
	
	/**
	 * ComboBoxModel za slučaj kada smo u modu QBE.
	 */
	protected DefaultComboBoxModel qbeModel;

	/**
	 * ComboBoxModel za slučaj kada se u comboboxu nalazi samo odabrana vrijednost.
	 */
	protected DefaultComboBoxModel viewModel;
	
	/**
	 * Vrijednosti koje polje može poprimiti.
	 */
	protected String[] values;

	/**
	 * Načini prikazivanja koji ne odgovaraju akcijama nego samo služe za prikaz.
	 */
	protected String[] displayValues;

	/**
	 * Vrijednosti za QBE mod: prazna vrijednost, sve vrijednosti iz <code>values</code> te "!=" i "=".
	 */
	protected String[] qbeValues;

	/**
	 * Načini prikazivanja koji ne odgovaraju akcijama nego samo služe za prikaz.
	 */
	protected String[] qbeDisplayValues;
	
	/**
	 * Defaultna vrijednost za formField. Mora biti navedena u skupu vrijednosti <code>values[]</code>.
	 */
	protected String defaultValue;
	
	/**
	 * Označava da je u ComboBoxu moguće odabrati "prazno" (tj. " ").
	 */
	protected boolean nullable;
	
	/**
	 * Postoje li <code>displayValues[]</code> ili samo <code>values[]</code>.
	 */
	protected boolean withTransform = true;
	
	/**
	 * Je li broj vrijednosti u <code>values[]</code> veći od 2.
	 */
	protected boolean moreThan2 = false;
	
	/**
	 * Mapa koja wrapperFieldValue preslikava u display vrijednost.
	 */
	protected Map valueToDisplay = new HashMap(5);
	
	/**
	 * Mapa koja display vrijednost preslikava u wrapperFieldValue.
	 */
	protected Map displayToValue = new HashMap(5);
	
	/**
	 * Označava da odabiranje vrijednosti iz <code>FormComboBoxa</code> trenutno nije dozvojlena,
	 * a u pravilu se to dešava samo ako direktno programski postavljamo odabranu vrijednost.
	 */
	protected boolean selectingEnabled = true;
	
	/**
	 * Označava da je u ovom trenutku potrebno postaviti defaultnu vrijednost.
	 */
	protected boolean setDefault = false;
	
	/**
	 * Označava je li dozvoljeno pomicanje fokusa na ovo polje pri odabiru vrijednosti.
	 */
	protected boolean focusChangeEnabled = true;
		
	/**
	 * Pomoćni <code>JComponent</code> pomoću kojeg dohvatimo veličinu potrebnu za rad s <code>FormTextField</code>.
	 */
	private static final JTextField etalon = new JTextField();
	
	/**
	 * Timer čiji je listener ovo polje.
	 */
	protected Timer timer;
	
	protected boolean entered = false;
	
	/**
	 * Koristi li se u QBE modu qbeModel (true) ili fullModel (false).
	 */
	protected boolean queryModeFull = true;
	
	/**
	 * Icons used in combo box.
	 */
	protected Map<String, Icon> icons;
	
	/**
	 * When true, the list renderer and the editor set the text to empty, so each entry shows just
	 * its icon.
	 */
	protected boolean showIconsOnly = false;
	/**
	 * Cached cell renderer.
	 */
	protected ListCellRenderer listCellRenderer;
	
	/**
	 * Sets up only the layout, widening the width by two grid units as the full constructor does.
	 * It does not store values or build the combo box.
	 */
	public ComboBoxFormField(String name, String preLab, String postLab, int formRow, int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn, int formPostLabelRow, int formPostLabelColumn, ClassicForm form) {
		super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth+2, formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);
	}

	/**
	 * Convenience form that places the field at grid position 0,0 with height 1, no label
	 * coordinates and no icons.
	 */
	public ComboBoxFormField(String name, String preLab, String postLab, int len, String[] values, String[] displayValues, String defaultValue, boolean nullable, ClassicForm form) {
		this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, displayValues, defaultValue, nullable, form);
	}
	
	/**
	 * Same as the previous convenience constructor, but passes the icon array and the icons-only
	 * flag through to the full constructor.
	 */
	public ComboBoxFormField(String name, String preLab, String postLab, int len, String[] values, String[] displayValues, Icon[] displayIcons, String defaultValue, boolean nullable,boolean showIconsOnly, ClassicForm form) {
		this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, displayValues, displayIcons, defaultValue, nullable, showIconsOnly, form);
	}
	
	/**
	 * Delegates with no icons and showIconsOnly false, so checkIcons has nothing to enforce.
	 */
	public ComboBoxFormField(String name, String preLab, String postLab, int formRow, int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn, int formPostLabelRow, int formPostLabelColumn, String[] values, String[] displayValues, String defaultValue, boolean nullable, ClassicForm form) {
		this(name, preLab, postLab, formRow, formColumn, formFieldCharWidth, formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, values, displayValues, null, defaultValue, nullable, false, form);
	}
	
	/**
	 * Basic constructor for whole ComboBoxFormField.
	 * 
	 * @param name component name to be set as component name property
	 * @param formRow component form's row coordinate
	 * @param formColumn component form's column coordinate
	 * @param formFieldCharWidth component width in Gridforms grid unit
	 * @param formFieldCharHeight component height in Gridforms grid unit
	 * @param values set of different database values field can have
	 * @param displayValues set of readable values field can have (i.e. meaning of database values)
	 * @param displayIcons icons shown for each value
	 * @param defaultValue default database value field will have when applications loads
	 * @param nullable flag to enable null value to be set for it
	 * @param showIconsOnly flag to show only icons for each values
	 * @param form form field is on
	 */
	public ComboBoxFormField(String name, String preLab, String postLab, int formRow, int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn, int formPostLabelRow, int formPostLabelColumn, String[] values, String[] displayValues, Icon[] displayIcons, String defaultValue, boolean nullable,boolean showIconsOnly,ClassicForm form) {
		// Every constructor adds two grid units to the requested character width before passing it
		// to the superclass.
		super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth+2, formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);
		
		// values is assigned before the checks because checkValues reads the field, not the
		// parameter.
		this.values = values;
		checkValues();
		checkIcons(displayIcons);
		// Without display values, the display array is a separate copy of values and withTransform
		// is cleared. In query mode this lets the editor accept typed text when there are more
		// than two values.
		if (displayValues==null) {
			this.displayValues = new String[values.length];
			System.arraycopy(this.values, 0, this.displayValues, 0, this.values.length);
			withTransform = false;
		}
		else {
			this.displayValues = displayValues;
		}
		// Icon i is paired with values[i], so an icon array shorter than values throws
		// ArrayIndexOutOfBoundsException. Each icon is scaled to at most 20 pixels high.
		if (displayIcons !=null) {
			icons = new HashMap<String, Icon>();
			for (int i=0; i < values.length; i++) {
				icons.put(values[i], scaleIcon(displayIcons[i]));
			}
		}
		this.showIconsOnly = showIconsOnly;
		moreThan2 = (values.length > 2);
		
		// A null default becomes a single space, the same marker used for the blank entry.
		// checkDefaultValue is then skipped.
		if (defaultValue==null) {
			this.defaultValue=" ";
		}
		else {
			this.defaultValue=defaultValue;
			checkDefaultValue();
		}
		
		this.nullable = nullable;
		
		// The ComboBoxUI class is swapped only while FormComboBox and its editor are created, so
		// this combo gets FormMetalComboBoxUI. The old entry is put back at the end of the
		// constructor, which leaves other combo boxes unaffected.
		Object oldUI = UIManager.get("ComboBoxUI");
		UIManager.put("ComboBoxUI", "hr.fer.zpm.app.standalone.gui.control.FormMetalComboBoxUI");
		
		JComboBox combo = new FormComboBox();
		
		// The combo must be editable for its custom editor component to be shown. Whether typing
		// is actually allowed is decided by the editor's text field, which activate sets.
		combo.setEditable(true);
		combo.setBorder(UIManager.getBorder("FormField.border"));
		combo.setFont(UIManager.getFont("FormField.font"));
		
		FormComboBoxEditor editor = new FormComboBoxEditor();
		combo.setEditor(editor);
		
		combo.addMouseListener(defaultMouseListener);
		combo.addKeyListener(defaultKeyListener);
		combo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {ComboBoxFormField.this.handleItemEvent(e);}
		});
		
		// The editor component is either the bare text field or, when icons exist, a panel holding
		// an icon label and the text field.
		JComponent comp = (JComponent)editor.getEditorComponent();
		comp.setFont(UIManager.getFont("FormField.font"));
		comp.setBorder(BorderFactory.createEmptyBorder());
        comp.addKeyListener(defaultKeyListener);
        comp.addMouseListener(defaultMouseListener);
		
        //Pri dobivanju fokusa komponenta selektira cijeli sadržaj
        comp.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                if (activeForEdit) selectAll();
            }
        });
		
		UIManager.put("ComboBoxUI", oldUI);
		
		// clear() casts valueComponent to JTextComponent, so in the icon case, where it is a
		// panel, clearing silently does nothing.
		formComponent = combo;
		valueComponent = comp;
		
		timer = new Timer(1, this);
	}
	
	
	/**
	 * Icons up to 20 pixels high are returned as they are. Taller ones are scaled to height 20,
	 * keeping proportions. For example, a 60 wide by 40 high icon gives newW = 20/40*60 = 30,
	 * producing 30x20. A taller icon that is not an ImageIcon throws ClassCastException at the
	 * cast.
	 */
	protected Icon scaleIcon(final Icon unscaledIcon) {
		int origH = unscaledIcon.getIconHeight();
		int origW = unscaledIcon.getIconWidth();
	
		int maxH = 20;
		if(origH <= maxH) {
			return unscaledIcon;
		}
	
		int newW = (int)((float)maxH / origH * origW);
	
		Image i = ((ImageIcon)unscaledIcon).getImage().getScaledInstance(newW, maxH, Image.SCALE_SMOOTH);
		return new ImageIcon(i);
	}
	protected void checkValues() {
		for(int i=0;i<values.length;i++) {
			if(!values[i].equals("") && values[i].trim().equals("")) {
			}
		}
	}
	
	/**
	 * Throws Error when icons-only display is on and the icon array is missing, empty or of a
	 * different length than values.
	 */
	protected void checkIcons(Icon[] icons) {
		if (showIconsOnly) {
			if (icons==null || icons.length==0) {
				throw new Error("ComboBox "+getName()+": ukoliko je postavljen samo prikaz ikona, onda je potrebno" +
						" napuniti skup ikona");
			}
			if (icons.length!=values.length) {
				throw new Error("ComboBox "+getName()+": skup ikona mora sadržavati onoliko vrijednosti koliko ih ima u" +
						" skupu vrijednosti (values)");
			}
		}
	}

	protected void checkDefaultValue() {
	}


	/**
	 * After propertiesSet, this returns the default in wrapperField's formatted form, not the text
	 * passed to the constructor.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}
	
	/**
	 * Must be called after construction, once wrapperField can parse and format. Calling it again,
	 * as setValues does, rebuilds every array and model and resets the combo to emptyModel with
	 * the cached renderer.
	 */
	public void propertiesSet() {

		// QBE arrays hold a blank, every value, then "!=" and "=". For example, values {"A","B"}
		// give qbeValues {" ","A","B","!=","="}, of length 5.
		qbeValues = new String[values.length + 3];
		qbeDisplayValues = new String[values.length + 3];
		qbeValues[0] = " ";qbeDisplayValues[0] = " ";
		// Index i in the QBE arrays holds values[i-1], so the loop stops two short of the end,
		// leaving room for the operators.
		for (int i=1; i<qbeValues.length-2; i++) {
		    qbeValues[i] = values[i-1]; qbeDisplayValues[i] = displayValues[i-1];
		}
		qbeValues[qbeValues.length-2] = "!="; qbeDisplayValues[qbeValues.length-2] = "!=";
        qbeValues[qbeValues.length-1] = "="; qbeDisplayValues[qbeValues.length-1] = "=";
		
        // A nullable field reuses the QBE arrays without the two operators, so {"A","B"} becomes
        // {" ","A","B"} and the blank is selectable in the full model.
        if (nullable) {
	        values = new String[qbeValues.length - 2]; 
	        displayValues = new String[qbeValues.length - 2];
	        for (int i=0; i<qbeValues.length-2; i++) {
	            values[i] = qbeValues[i];
	            displayValues[i] = qbeDisplayValues[i];
	        }
        }
		// Only values is reformatted, in place. In the non-nullable case this is the array passed
		// by the caller. displayValues and the QBE arrays keep their original text.
		formatValues(values); // ne radi se o stvarnim vrijednostima, nego o onima koje se ispisuju u formi
		formatDefaultValue(); // analogno

		// The maps are filled after formatting, so their keys match what
		// wrapperField.getFormatted() later returns in setFormFieldValue.
		mapValues();
		
		// The empty and view models both start with the single blank item. setFormFieldValue later
		// replaces the view model's item with the current display value.
		emptyModel = new DefaultComboBoxModel(emptyValues);
        viewModel = new DefaultComboBoxModel(emptyValues);
		fullModel = new DefaultComboBoxModel(displayValues);
        qbeModel = new DefaultComboBoxModel(qbeDisplayValues);

        ((JComboBox)formComponent).setModel(emptyModel);
        ((JComboBox)formComponent).setRenderer(getListCellRenderer());
		
	}
	
	/**
	 * Builds the renderer once and caches it. Each rendered display text is mapped back to its
	 * stored value, and that value, trimmed, is looked up in icons. Unknown text maps to "" and
	 * normally gets no icon.
	 */
	public ListCellRenderer getListCellRenderer() {
		if (listCellRenderer!=null) {
			return listCellRenderer;
		}
		
		listCellRenderer = new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (icons!=null) {
					Icon icon = icons.get(getValue((String)value).trim());
				   label.setIcon(icon);
				   // With icons-only display the text is emptied. Otherwise a 5-pixel gap
				   // separates icon and text.
				   if (showIconsOnly) {
					   label.setText("");
				   }
				   else {
					   label.setIconTextGap(5);
				   }
				}
				
				return label;
			}
		};
		return listCellRenderer;
	}

	/**
	 * Each non-blank entry is parsed and then formatted by wrapperField and written back into the
	 * array. wrapperField is left holding the last entry's value. A parse failure becomes an Error
	 * naming the field.
	 */
	protected void formatValues(String[] val) {
		for(int i=0;i<val.length;i++) {
			if(!val[i].equals(" ")) {
				try {
					wrapperField.setValue(wrapperField.parse(val[i]));
				}
				catch (WrapperFieldParserException e) {
					throw new Error("Krivi format zadanih podataka u ComboBoxFormFieldu "+getName());
				}
				val[i] = wrapperField.getFormatted();
			}
		}
	}
	
	/**
	 * Normalizes the default the same way as the values, so it can be found through
	 * valueToDisplay. A blank default stays blank.
	 */
	protected void formatDefaultValue() {
		if(!defaultValue.equals(" ")) {
			try {
				wrapperField.setValue(wrapperField.parse(defaultValue));
			}
			catch (WrapperFieldParserException e) {
				throw new Error("Krivi format default vrijednosti u ComboBoxFormFieldu "+getName());
			}
			defaultValue = wrapperField.getFormatted();
		}
	}
	/**
	 * The blank and the two QBE operators map to themselves in both directions, so QBE selections
	 * convert unchanged. If two values share a display text, the later one wins in displayToValue.
	 */
	protected void mapValues() {
        valueToDisplay.put(" ", " ");
        displayToValue.put(" ", " ");
        valueToDisplay.put("!=", "!=");
        displayToValue.put("!=", "!=");
        valueToDisplay.put("=", "=");
        displayToValue.put("=", "=");
		for(int i=0;i<values.length;i++) {
			valueToDisplay.put(values[i], displayValues[i]);
			displayToValue.put(displayValues[i], values[i]);
		}
	}

	/**
	 * Tries an exact key first, then any key equal after trimming (e.g. "5 " finds key "5"), and
	 * falls back to a single space. When several keys trim to the same text, HashMap iteration
	 * order decides which one is used.
	 */
	public String getDisplayValue(String value) {
		Object o = valueToDisplay.get(value);
		if (o==null) {
		    for (Iterator i = valueToDisplay.keySet().iterator(); i.hasNext(); ) {
		        Object o1 = i.next(); 
		        if (o1.toString().trim().equals(value.trim())) {
		            return valueToDisplay.get(o1).toString();
		        }
		    }
		    return " ";
		}
		return o.toString();
	}
	/**
	 * Unknown display text, including null, yields the empty string rather than null.
	 */
	public String getValue(String displayValue) {
		Object o = displayToValue.get(displayValue);
		if (o==null) return "";
		else return o.toString();
	}


	/**
	 * Postavlja vrijednost wrapperField u formField.
	 */
	public void setFormFieldValue() {
		// A null wrapperField is shown as the blank entry. selectingEnabled is cleared so the item
		// events from these selections do not move focus.
		JComboBox combo = (JComboBox)formComponent;
		FSA fsa = form.getFsa();
		GridFSA gridFsa = null;
		if (form instanceof GridForm) gridFsa = ((GridForm)form).getGridFsa();

		String val = wrapperField.getFormatted();
		if (wrapperField.isNull()) val = " ";
		selectingEnabled = false; 
		
		// In data states the view model is rebuilt to hold exactly one item, the display text of
		// the current value.
		if(fsa.isDataState()) {
            viewModel.removeAllElements();
            viewModel.addElement(getDisplayValue(val));
		}
		else if (fsa.getState()==FSA.NO_DATA) {
			// The blank is fetched through qbeModel, where it sits at index 0, and selected in
			// emptyModel, which holds only the blank.
			emptyModel.setSelectedItem(qbeModel.getElementAt(qbeModel.getIndexOf(" ")));
		}
        else if (fsa.getState()==FSA.QUERY_STARTED) {
            // If the display value is not in qbeModel, getIndexOf returns -1 and getElementAt(-1)
            // returns null, which clears the selection.
            qbeModel.setSelectedItem(qbeModel.getElementAt(qbeModel.getIndexOf(getDisplayValue(val))));
        }
		else if (fsa.getState()==FSA.INSERT_STARTED || (gridFsa!=null && gridFsa.getState() == GridFSA.INSERT_STARTED)){
			// In INSERT_STARTED, a pending default is selected once and written back to wrapperField,
			// then cleared so later refreshes show the real value.
			if (setDefault) {
				// getFormFieldValue writes the selected default back into wrapperField. A parse
				// failure is ignored and the default is still marked as used.
				int index = fullModel.getIndexOf(getDisplayValue(defaultValue));
				fullModel.setSelectedItem(fullModel.getElementAt(index));
				try {
					getFormFieldValue();
				} catch (WrapperFieldParserException e) {
				}
				setDefault = false;
			}
			else {
				int index = fullModel.getIndexOf(getDisplayValue(val));
				fullModel.setSelectedItem(fullModel.getElementAt(index));
			}
		}
		else if (fsa.getState()==FSA.UPDATE_STARTED) {
			fullModel.setSelectedItem(fullModel.getElementAt(fullModel.getIndexOf(getDisplayValue(val))));
		}
		
		// Re-enabled before firing, so listeners reacting to the change can select items normally.
		// They receive the formatted value, or null when wrapperField is null.
		selectingEnabled = true;
		if(!wrapperField.isNull()) fireFormFieldValueChanged(wrapperField.getFormatted());
		else fireFormFieldValueChanged(null);
	}
	
	/**
	 * Dohvaća vrijednost iz formField i postavlja je u wrapperField.
	 */
	public void getFormFieldValue() throws WrapperFieldParserException {
		// Selected display text is mapped back to its stored value before parsing. No selection
		// passes null to getValue, which turns it into "".
		String val = null;
		if(((JComboBox)formComponent).getSelectedItem() != null) val = ((JComboBox)formComponent).getSelectedItem().toString();
		wrapperField.setValue(wrapperField.parse(getValue(val)));
	}
	
	/**
	 * The combo is disabled directly as well as through the superclass.
	 */
	public void setEnabled(boolean enabled) {
		formComponent.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	/**
	 * Looks the value up in whichever model is currently installed. focusChangeEnabled is cleared
	 * around the selection so handleItemEvent does not steal focus. A null value only fires a null
	 * change and leaves the selection alone.
	 */
	public void setRawValue(Object value) {
		if(value!=null) {
			String val = value.toString();
			JComboBox combo = (JComboBox)formComponent;
			DefaultComboBoxModel model = (DefaultComboBoxModel)combo.getModel();
			int index = model.getIndexOf(getDisplayValue(val));
			focusChangeEnabled = false;
			model.setSelectedItem(model.getElementAt(index));
			focusChangeEnabled = true;
			fireFormFieldValueChanged(value.toString());
		}
		else fireFormFieldValueChanged(null);
	}

	/**
	 * Returns the display text of the selection, not the stored value.
	 */
	public Object getRawValue() {
		Object selected = ((JComboBox)formComponent).getSelectedItem();
		return selected == null ? null : selected.toString();
	}

	/**
	 * When there is no display transform and more than two values, the editor is editable in query
	 * mode, so the typed text is returned as it is. Otherwise the text is mapped back to a stored
	 * value, and unknown text gives "".
	 */
	public String getQbeString() {
		String qbeString = ((JComboBox)formComponent).getEditor().getItem().toString();
		if (!withTransform && moreThan2) return qbeString;
		
		return getValue(qbeString);
	}
	
	/**
	 * A non-blank selection makes a round trip through wrapperField so the combo shows the
	 * normalized value. A blank selection sets wrapperField to null and then shows it.
	 */
	public void parseValueInput() throws WrapperFieldParserException {
		if(isClear() == false) {
			getFormFieldValue();
			setFormFieldValue();
		}
		else {
			wrapperField.setNull();
			setFormFieldValue();
		}		
	}
	
	/**
	 * The QBE string is stored in wrapperField before fieldCondParse, which parses it.
	 */
	public void parseValueQuery() throws QBEParserException {
		String qbeString = getQbeString();
		wrapperField.setQbeString(qbeString);
		wrapperField.fieldCondParse();
	}

	/**
	 * Decides the model and colors from the form state. Editable fields get the QBE or full model,
	 * and in insert states a default is armed if the user has not changed the field. Inactive
	 * fields get the empty, full or view model. The editor is first made non-editable and is
	 * reopened only for query mode without a display transform and with more than two values.
	 */
	public void activate(int toolTipKey) {
		JComboBox combo = (JComboBox)formComponent;
		FormComboBoxEditor editor = (FormComboBoxEditor)combo.getEditor();
		FSA fsa = form.getFsa();
		GridFSA gridFsa = null;
		if (form instanceof GridForm) gridFsa = ((GridForm)form).getGridFsa();

		editor.setEditable(false);
		
        if (activeForEdit) {
            if (fsa.getState()==FSA.QUERY_STARTED) {
                if (queryModeFull) combo.setModel(qbeModel);
                else combo.setModel(fullModel);
                editor.setEditable(!withTransform && moreThan2);
            }
            else {
    			// Entering INSERT_STARTED arms the default only if the user has not yet changed the
    			// field.
    			if (fsa.getState()==FSA.INSERT_STARTED || (gridFsa!=null && gridFsa.getState() == GridFSA.INSERT_STARTED)) setDefault=!userChangedFlag;
    			combo.setModel(fullModel);
            }
			Color c = getActiveColor();	
			combo.getEditor().getEditorComponent().setBackground(c);
			combo.setBackground(c);
        } 
        else {
        	if(fsa.getState()==FSA.NO_DATA) combo.setModel(emptyModel);
        	else if((fsa.getState()==FSA.INSERT_STARTED || (gridFsa!=null && gridFsa.getState() == GridFSA.INSERT_STARTED))) {
				setDefault=!userChangedFlag;
				combo.setModel(fullModel);
			}
        	else if ((fsa.getState()==FSA.QUERY_STARTED) && !isQueryEnabled()) {
        	    combo.setModel(emptyModel);
        	}
        	else combo.setModel(viewModel);
			combo.getEditor().getEditorComponent().setBackground(UIManager.getColor("FormField.inactiveBackground"));
			combo.setBackground(UIManager.getColor("FormField.inactiveBackground"));
        }
        
        // Runs only after the model and background colors have been set.
        super.activate(toolTipKey);
	}
	
	/**
	 * Skriva popup prije gubitka fokusa.
	 */
	public void clearBeforeLosingFocus() {
		((JComboBox)formComponent).hidePopup();
	}

	/**
	 * An empty model, no selection, or the blank item all count as clear.
	 */
	public boolean isClear() {
		JComboBox combo = (JComboBox)formComponent;
		if(combo.getItemCount() <= 0 || combo.getSelectedItem() == null)  return true;
		return combo.getSelectedItem().equals(" ");
	}
	
	/**
	 * Only clears the text shown in the editor. The combo's selection is not changed.
	 */
	public void clear() {
		try {
			((JTextComponent)valueComponent).setText("");
		}
		catch (ClassCastException e) {
			//do nothing
		}
	}
	
	public void selectAll() {
		((JComboBox)formComponent).getEditor().selectAll();
	}
	
	/**
	 * Grid forms render this field with GridCellRenderer and edit it with ComboBoxCellEditor, both
	 * bound to this instance.
	 */
	public void createRendererAndEditor() {
		defaultCellRenderer = new GridCellRenderer(this);
		defaultCellEditor = new ComboBoxCellEditor(this);
	}
	
    /**
     * While the popup is open every key returns NOWHERE, leaving navigation to the popup.
     * Otherwise Enter and Tab move forward, Shift+Tab moves back, and Escape and the arrow keys go
     * to performSpecialAction.
     */
    protected int getMovingDirection(KeyEvent e) {
        JComboBox combo = (JComboBox)formComponent;
    	int key = e.getKeyCode();
        //Ako je popup vidljiv
        if(combo.isPopupVisible()) {
        	return NOWHERE;
        }
        else {
        	switch(key) {
	        	case KeyEvent.VK_ENTER: return FORWARD;
	        	case KeyEvent.VK_ESCAPE: return SPECIAL;
	        	case KeyEvent.VK_TAB: return e.isShiftDown()?BACKWARD:FORWARD;
	        	case KeyEvent.VK_DOWN: return SPECIAL;
	        	case KeyEvent.VK_UP: return SPECIAL;
			}
        }
        return NOWHERE;
    }


    /**
     * Escape runs a form action by name whether or not the field is active. Arrow keys step the
     * selection one item within bounds, only on an active field. If the selection is not in the
     * model, the index is -1, so DOWN selects item 0 and UP does nothing.
     */
    protected void performSpecialAction(KeyEvent e) {
    	if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
    		form.executeAction("Odbaci (ESC)");
    	}
    	else if(activeForEdit) {
    		JComboBox combo = (JComboBox)formComponent;
    		DefaultComboBoxModel model = (DefaultComboBoxModel)combo.getModel();
    		int key = e.getKeyCode();
    		int index = model.getIndexOf(model.getSelectedItem());
    		int size = combo.getItemCount();
			if(key == KeyEvent.VK_UP) {
    			if(index > 0) model.setSelectedItem(combo.getItemAt(index-1));
    		}
    		else if(key == KeyEvent.VK_DOWN) {
    			if(index < size-1) model.setSelectedItem(combo.getItemAt(index+1));
    		}
    	}
    }

    
    public void actionPerformed(ActionEvent e) {

    }
    
    /*---------------------------------------------------------------------------------*/
    /*-------------------------Implementacija CutCopyPaste----------------------------*/
    /*---------------------------------------------------------------------------------*/

    public boolean supportsCut() {
    	// Of cut, copy and paste, only copy is supported.
    	return false;
    }

    public boolean supportsCopy() {
    	return true;
    }

    public boolean supportsPaste() {
    	return false;
    }

    /**
     * Copies from the editor's inner text field, which also works when the icon panel wraps it.
     */
    public void copy() {
    	((FormComboBoxEditor)((JComboBox)formComponent).getEditor()).tf.copy();
    }
    
	/**
	 * Pomiče fokus na ovo polje kada se u njemu odabere vrijednost.
	 */
	protected void handleItemEvent(ItemEvent e) {
		// Only a SELECTED event with both flags set moves focus, and only when the field is not
		// already focused.
		if(e.getStateChange()==ItemEvent.SELECTED && selectingEnabled && focusChangeEnabled
			&& form.getFocusedField()!=this) form.moveFocusByMouse(this);
	}

    
    /*---------------------------------------------------------------------------------*/
    /*----------------------------Ugneždene klase---------------------------------------*/
    /*---------------------------------------------------------------------------------*/
	
	
	
	class FormComboBox extends JComboBox implements FocusControlable {
		/**
		 * Combo box subclass that can report its owning form field.
		 */
		public FormComboBox() {
			super();
		}
		public FormComboBox(ComboBoxModel model) {
			super(model);
		}
		public ComboBoxFormField getFormField() { return ComboBoxFormField.this; }
		/**
		 * Border, font and inactive background are set again each time the UI is reinstalled.
		 */
		public void updateUI() {
			super.updateUI();
			setBorder(UIManager.getBorder("FormField.border"));
			setFont(UIManager.getFont("FormField.font"));
			setBackground(UIManager.getColor("FormField.inactiveBackground"));
		}
		/**
		 * Takes its preferred size from the shared empty JTextField, so the combo's preferred size
		 * does not depend on its items.
		 */
		public Dimension getPreferredSize() {
			return etalon.getPreferredSize();
		}
		private boolean contains(Rectangle r, Point p) {
			return (p.x>0 && p.x<r.width && p.y>0 && p.y<r.height);
		}
	}
	
	/**
	 * Expects display text, maps it to the stored value and returns that value's icon, or null if
	 * there are no icons or no match.
	 */
	public Icon getIconForValue(String value) {
		if (icons!=null) {
			Icon icon = icons.get(getValue(value.trim()).trim());
			if (icon!=null) return icon;
		}
		return null;
	}
	
	public boolean isShowIconsOnly() {
		return showIconsOnly;
	}
	
	/**
	 * Editor that shows the selected item in a text field, optionally preceded by an icon label.
	 */
	class FormComboBoxEditor implements ComboBoxEditor {
		private EditorTextField tf;
		private Component component;
		private JLabel label;
		private String text;
		
		/**
		 * The panel overrides setBackground to pass the color on to the text field and label. This
		 * is how activate's color reaches them through getEditorComponent().
		 */
		public FormComboBoxEditor() {
			tf = new EditorTextField();
			tf.setBorder(BorderFactory.createEmptyBorder());
			setEditable(false);
			if (icons!=null) {				
				JPanel panel = new JPanel(new BorderLayout(5,0)) {
					@Override
					public void setBackground(Color bg) {
						super.setBackground(bg);
						tf.setBackground(bg);
						if (label!=null) label.setBackground(bg);
					}
					
				};
				label= new JLabel();
				label.setOpaque(false);
				panel.add(label, BorderLayout.WEST);
				panel.add(tf, BorderLayout.CENTER);
				panel.setOpaque(false);
				component=panel;
				
			}
			else {
				component = tf;
			}
		}
		public Component getEditorComponent() {
			return component;
		}
		/**
		 * The text is cleared first so a null item leaves the editor empty. With an icon label,
		 * the icon is found from the item's stored value, and the text is omitted in icons-only
		 * mode.
		 */
		public void setItem(Object anObject) {
			tf.setText("");
			if ( anObject != null) {
				if (label!=null) {
					Icon icon = icons.get(getValue(anObject.toString()).trim());
					label.setIcon(icon);
					if (showIconsOnly) {
						tf.setText("");
					}
					else {
						tf.setText(anObject.toString());
					}
				}
				else {
					tf.setText(anObject.toString());
				}
			}
			// The editor returns the object last set, unless the text field is editable, in which
			// case the typed text is returned through getItem.
			text = (String) anObject;
		}
		/**
		 * Editable text field means the typed text is returned. Otherwise the last item passed to
		 * setItem is returned, which keeps the display text intact even when the field shows only
		 * an icon.
		 */
		public Object getItem() {
			if (tf.isEditable()) return tf.getText();
			return text;
		}
		public void selectAll() {
			tf.selectAll();
		}
		public void addActionListener(ActionListener l) {
			tf.addActionListener(l);
		}
		public void removeActionListener(ActionListener l) {
			tf.removeActionListener(l);
		}
		public void setEditable(boolean editable) {
			tf.setEditable(editable);
		}

	}

	/**
	 * Text field used inside the editor that takes control of mouse presses so focus moves through
	 * the form.
	 */
	class EditorTextField extends JTextField implements FocusControlable {
		public EditorTextField() {
			super();
		}
		public void updateUI() {
			super.updateUI();
			setBorder(BorderFactory.createEmptyBorder());
			setFont(UIManager.getFont("FormField.font"));
			setBackground(UIManager.getColor("FormField.inactiveBackground"));
		}
        /**
         * A press on an enabled, focusable field that already has form focus is handled normally
         * and requests focus. Otherwise the currently focused field gets clearBeforeLosingFocus,
         * focus moves here through the form, and the popup is hidden. In that case the press never
         * reaches JTextField. Other mouse events go through unchanged.
         */
        protected void processMouseEvent(MouseEvent e) {
            if(e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled() && isFocusEnabled()) {
                if(form.isFocusedField(ComboBoxFormField.this)) {
				    super.processMouseEvent(e);
				    form.setLastFocusedComponent();
				    requestFocus();
                }
                else {
                    if(form.getFocusedField() != null) {
                    	form.getFocusedField().clearBeforeLosingFocus();
                    }
                    form.moveFocusByMouse(ComboBoxFormField.this);
                    //Kod prebacivanja polja miša u combou mora se ugasiti popup
                    form.hidePopup();
                }
			}
            else super.processMouseEvent(e);
        }
	}

	/**
	 * Read by activate in query mode to choose between qbeModel, which has the blank and the
	 * operators, and fullModel.
	 */
	public void setQueryModeFull(boolean queryModeFull) {
		this.queryModeFull = queryModeFull;
	}

	public String[] getValues() {
		return values;
	}

	public String[] getDisplayValues() {
		return displayValues;
	}

	/**
	 * An empty report value produces a self-closing tag. Otherwise the element text is the display
	 * value, and the raw value goes into a value attribute only when the two differ. For example,
	 * stored "1" shown as "Yes" gives <tag value="1">Yes</tag>. Grid forms use the report value as
	 * the lookup key, and other forms use wrapperField's formatted value.
	 */
	public void writeXmlForFormTupleAttribute(PrintWriter pw, int level, int dbcursorRow, int visibleFieldIndex) throws CustomException {
		
		String formFieldXmlTagname = getReportShortName();
		String formFieldXmlValue = getXmlReportValue(dbcursorRow, visibleFieldIndex);
        if(formFieldXmlValue.length() == 0) {
            pw.println(indent(level)+"<"+formFieldXmlTagname+"/>");            
        }
        else {
        	pw.print(indent(level)+"<"+formFieldXmlTagname);
        	// Za ComboBox generiramo ispisati tagove:
        	// prvu vrijednost koja je konvertirana (bilo transformirana, bilo skraćena za poziciju u FSA)
        	String displayValue;
        	if (form instanceof GridForm) displayValue = getDisplayValue(formFieldXmlValue);
	        else {
			    String formFieldValue=getWrapperField().getFormatted();
			    displayValue = getDisplayValue(formFieldValue).trim();
	        }
        	// Outside grid forms an unknown value maps to " " and is trimmed to empty, so the raw
        	// value is written instead.
        	if (displayValue==null || displayValue.length()==0) {
        		displayValue = formFieldXmlValue;
        	}
        	if (!displayValue.equals(formFieldXmlValue)) {
        		pw.print(" value=\""+XMLServices.escapeXmlLiteral(formFieldXmlValue)+"\"");
        	}
        	pw.print(">");
			pw.print(XMLServices.escapeXmlLiteral(displayValue));
			pw.println("</"+formFieldXmlTagname+">");
        }
		
	}
	

	/**
	* Metoda omogućava promjenu vrijednosti combo boxa.
	*/
	public void setValues(String[] values, String[] displayValues) {
		
		// The current model is identified by reference, because propertiesSet replaces all four
		// models and resets the combo to emptyModel. The new model with the same role is then
		// installed. Any other model throws Error.
		this.values = values;
		this.displayValues = displayValues;
	
		String flag;
		ComboBoxModel currentModel =((JComboBox)formComponent).getModel();
		
		if (currentModel.equals(emptyModel)) flag = "empty";
		else if (currentModel.equals(viewModel)) flag = "view";
		else if (currentModel.equals(fullModel)) flag = "full";
		else if (currentModel.equals(qbeModel)) flag = "qbe";
		else throw new Error("Nije moguće odrediti trenutni combo model za "+getName());
		
		propertiesSet();
		
		if (flag.equals("empty")) ((JComboBox)formComponent).setModel(emptyModel);
		else if (flag.equals("view")) ((JComboBox)formComponent).setModel(viewModel);
		else if (flag.equals("full")) ((JComboBox)formComponent).setModel(fullModel);
		else if (flag.equals("qbe")) ((JComboBox)formComponent).setModel(qbeModel);
	
	}
	
	/**
	 * Builds the inclusive range as strings, e.g. 3 and 6 give {"3","4","5","6"}. Equal or
	 * reversed bounds return null, so 5 and 5 give null, not {"5"}.
	 */
	public static String[] intervalToValues(int lowerBound, int upperBound) {
		if (lowerBound < upperBound) {
			String[] interval = new String[upperBound - lowerBound + 1];
			for (int i = 0; i<interval.length; i++) interval[i] = Integer.toString(i+lowerBound);
			return interval;
		}
		else return null;
	}
	
}
