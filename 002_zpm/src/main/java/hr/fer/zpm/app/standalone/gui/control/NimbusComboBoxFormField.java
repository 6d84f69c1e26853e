package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.synth.SynthComboBoxUI;

/**
 * Klasa {@code NimbusComboBoxFormField} nasljeduje klasu {@link ComboBoxFormField} posebno za
 * NIMBUS look and feel.
 */
public class NimbusComboBoxFormField extends ComboBoxFormField {

	/**
	 * Instanca {@link BasicComboPopup} objekta.
	 */
	BasicComboPopup comboPopup;
	
	/**
	 * Konstruira novo polje forme.
	 * @param name - jedinstveno ime polja u formi
	 * @param preLab - oznaka koja se ispisuje s lijeve strane polja
	 * @param postLab - oznaka koja se ispisuje s desne strane polja
	 * @param len - predviđena širina polja (broj mogućih znakova u komponenti za unos)
	 * @param values - stvarne vrijednosti što predstavljaju sadržaj combo boxa
	 * @param displayValues - vrijednosti za prikaz, specificiraju sadržaj compo boxa koji se vidi korisniku
	 * @param defaultValue - defaultna vrijednost polja
	 * @param nullable - dozvoljena je null vrijednost za polje
	 * @param form - klasična forma kojoj pripada ovo polje
	 * 
	 */
	public NimbusComboBoxFormField(String name, String preLab, String postLab, int len, String[] values, String[] displayValues, String defaultValue, boolean nullable, ClassicForm form) {
		// Delegates with layout positions zeroed, a height of one row, no icons and showIconsOnly
		// off.
		this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, displayValues, defaultValue, nullable, form);
	}

	/**
	 * Konstruira novo polje forme.
	 * @param name - jedinstveno ime polja u formi
	 * @param preLab - oznaka koja se ispisuje s lijeve strane polja
	 * @param postLab - oznaka koja se ispisuje s desne strane polja
	 * @param len - predviđena širina polja (broj mogućih znakova u komponenti za unos)
	 * @param values - stvarne vrijednosti što predstavljaju sadržaj combo boxa
	 * @param displayValues - vrijednosti za prikaz, specificiraju sadržaj compo boxa koji se vidi korisniku
	 * @param displayIcons - ikone vrijednosti combo boxa (trebaju biti indeksno pridružene sa stvarnim vrijednostima
	 * @param defaultValue - defaultna vrijednost polja
	 * @param nullable - dozvoljena je null vrijednost za polje
	 * @param showIconsOnly - samo se ikona prikazuje
	 * @param form - klasična forma kojoj pripada ovo polje
	 */
	public NimbusComboBoxFormField(String name, String preLab, String postLab, int len, String[] values, String[] displayValues, Icon[] displayIcons, String defaultValue, boolean nullable, boolean showIconsOnly, ClassicForm form) {
		this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, displayValues, displayIcons, defaultValue, nullable, showIconsOnly, form);
	}

	/**
	 * Konstruira novo polje forme.
	 * @param name - jedinstveno ime polja u formi
	 * @param preLab - oznaka koja se ispisuje s lijeve strane polja
	 * @param postLab - oznaka koja se ispisuje s desne strane polja
	 * @param formRow - redak koji zauzima polje za ulaz unutar forme
	 * @param formColumn - stupac koji zauzima polje za ulaz unutar forme
	 * @param formFieldCharWidth - širina polja u broju znakova
	 * @param formFieldCharHeight - visina polja u broju znakova
	 * @param formPreLabelRow - redak koji zauzima labela za opisom polja unutar forme
	 * @param formPreLabelColumn - stupac koji zauzima labela za opisom polja unutar forme
	 * @param formPostLabelRow - redak koji zauzima labela s desne strane polja za ulaz unutar forme
	 * @param formPostLabelColumn - stupac koji zauzima labela s desne strane polja za ulaz unutar forme
	 * @param values - stvarne vrijednosti što predstavljaju sadržaj combo boxa
	 * @param displayValues - vrijednosti za prikaz, specificiraju sadržaj compo boxa koji se vidi korisniku
	 * @param defaultValue - defaultna vrijednost polja
	 * @param nullable - dozvoljena je null vrijednost za polje
	 * @param form - klasična forma kojoj pripada ovo polje
	 */
	public NimbusComboBoxFormField(String name, String preLab, String postLab, int formRow, int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn, int formPostLabelRow, int formPostLabelColumn, String[] values, String[] displayValues, String defaultValue, boolean nullable, ClassicForm form) {
		this(name, preLab, postLab, formRow, formColumn, formFieldCharWidth, formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, values, displayValues, null, defaultValue, nullable, false, form);
	}

	/**
	 * Konstruira novo polje forme.
	 * @param name - jedinstveno ime polja u formi
	 * @param preLab - oznaka koja se ispisuje s lijeve strane polja
	 * @param postLab - oznaka koja se ispisuje s desne strane polja
	 * @param formRow - redak koji zauzima polje za ulaz unutar forme
	 * @param formColumn - stupac koji zauzima polje za ulaz unutar forme
	 * @param formFieldCharWidth - širina polja u broju znakova
	 * @param formFieldCharHeight - visina polja u broju znakova
	 * @param formPreLabelRow - redak koji zauzima labela za opisom polja unutar forme
	 * @param formPreLabelColumn - stupac koji zauzima labela za opisom polja unutar forme
	 * @param formPostLabelRow - redak koji zauzima labela s desne strane polja za ulaz unutar forme
	 * @param formPostLabelColumn - stupac koji zauzima labela s desne strane polja za ulaz unutar forme
	 * @param values - stvarne vrijednosti što predstavljaju sadržaj combo boxa
	 * @param displayValues - vrijednosti za prikaz, specificiraju sadržaj compo boxa koji se vidi korisniku
	 * @param displayIcons - ikone vrijednosti combo boxa (trebaju biti indeksno pridružene sa stvarnim vrijednostima
	 * @param defaultValue - defaultna vrijednost polja
	 * @param nullable - dozvoljena je null vrijednost za polje
	 * @param showIconsOnly - samo se ikona prikazuje
	 * @param form - klasična forma kojoj pripada ovo polje
	 */
	public NimbusComboBoxFormField(String name, String preLab, String postLab, int formRow, int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn, int formPostLabelRow, int formPostLabelColumn, String[] values, String[] displayValues, Icon[] displayIcons, String defaultValue, boolean nullable, boolean showIconsOnly, ClassicForm form) {
		// Two extra characters of width are reserved, apparently for the combo's arrow button.
		super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth + 2, formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);
		
		this.values = values;

		// Values must be set before checkValues, checkIcons and the display copy below, which all
		// read this.values.
		checkValues();

		checkIcons(displayIcons);

		// Without display values the shown texts are copies of the stored values and no transform
		// between them is needed.
		if (displayValues == null) {
			this.displayValues = new String[values.length];
			System.arraycopy(this.values, 0, this.displayValues, 0, this.values.length);
			withTransform = false;
		} else {
			this.displayValues = displayValues;
		}

		if (displayIcons != null) {
			icons = new HashMap<>();

			// Icons are keyed by stored value, so displayIcons must be at least as long as values
			// and in the same order.
			for (int i = 0; i < values.length; i++) {
				icons.put(values[i], scaleIcon(displayIcons[i]));
			}
		}

		this.showIconsOnly = showIconsOnly;

		// Together with withTransform this decides whether the combo is editable in query mode and
		// whether getQbeString returns the typed text unchanged.
		moreThan2 = values.length > 2;

		if (defaultValue == null) {
			// A single space, not null, stands for "no default".
			this.defaultValue = " ";
		} else {
			this.defaultValue = defaultValue;
			checkDefaultValue();
		}

		this.nullable = nullable;

		JComboBox combo = new NimbusFormComboBox();
		combo.setEditable(false);
		combo.setFocusable(true);
		combo.setRequestFocusEnabled(true);
		combo.setFont(UIManager.getFont("FormField.font"));
		combo.addMouseListener(defaultMouseListener);
		combo.addKeyListener(defaultKeyListener);
		combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				handleItemEvent(e);
			}
		});

		combo.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				if (activeForEdit) {
					selectAll();
				}
			}
		});

		// The UI is replaced only to capture the popup; activate() sizes comboPopup, so it must
		// run after this UI is installed.
		combo.setUI(new SynthComboBoxUI() {
			/**
			 * Creates the popup and keeps a reference to it.
			 */
			@Override
			protected ComboPopup createPopup() {
				comboPopup = (BasicComboPopup) super.createPopup();
				return comboPopup;
			}

		});

		formComponent = combo;
		valueComponent = combo;

		// The field itself is the timer's listener, with a one-millisecond delay.
		timer = new Timer(1, this);
	}

	/**
	 * Metoda vraća vrijednost upita query-by-example (QBE).
	 */
	@Override
	public String getQbeString() {
		String qbeString = "";

		// A null selection throws here, which is swallowed and leaves the empty string.
		try {
			qbeString = ((JComboBox) formComponent).getSelectedItem().toString();
		} catch (Exception e) {
		}

		// With more than two values and no display transform the typed or selected text is already
		// the query value; otherwise the display text is mapped back to a stored value.
		if ((!withTransform && moreThan2)) {
			return qbeString;
		}
		return getValue(qbeString);
	}

	/**
	 * Metoda aktivira komponentu na temelju trenutnog stanja forme.
	 * @param toolTipKey - određuje koja se tooltip poruka prikazuje za ovo stanje
	 */
	@Override
	public void activate(int toolTipKey) {
		JComboBox combo = (JComboBox) formComponent;
		FSA fsa = form.getFsa();
		GridFSA gridFsa = null;

		if (form instanceof GridForm) {
			gridFsa = ((GridForm) form).getGridFsa();
		}

		combo.setEditable(false);

		if (activeForEdit) {
			// FSA.QUERY_STARTED is treated as query mode: either the query model or the full model, and
			// typing allowed only in the case getQbeString accepts text as is.
			if (fsa.getState() == FSA.QUERY_STARTED) {
				if (queryModeFull) {
					combo.setModel(qbeModel);
				} else {
					combo.setModel(fullModel);
				}

				combo.setEditable((!withTransform && moreThan2));
			} else {
				if (fsa.getState() == FSA.INSERT_STARTED || (gridFsa != null && gridFsa.getState() == GridFSA.INSERT_STARTED)) {
					// Under INSERT_STARTED the default is applied only while the user has not picked a
					// value.
					setDefault = !userChangedFlag;
				}

				combo.setModel(fullModel);
			}

			Color c = getActiveColor();
			combo.setBackground(c);

			// A null preferred size restores the popup's normal size; the inactive branch sets 0x0
			// so the list cannot be seen even if it opens.
			comboPopup.setPreferredSize(null);
		} else {
			if (fsa.getState() == FSA.NO_DATA) {
				combo.setModel(emptyModel);
			} else if (fsa.getState() == FSA.INSERT_STARTED || (gridFsa != null && gridFsa.getState() == GridFSA.INSERT_STARTED)) {
				setDefault = !userChangedFlag;
				combo.setModel(fullModel);
			} else if (fsa.getState() == FSA.QUERY_STARTED && !isQueryEnabled()) {
				combo.setModel(emptyModel);
			} else {
				combo.setModel(viewModel);
			}

			Color c = UIManager.getColor("ComboFormField.inactiveBackground");
			combo.setBackground(c);

			comboPopup.setPreferredSize(new Dimension(0, 0));
		}

		setComponentToolTipText(getToolTip(toolTipKey));
	}

	/**
	 * Metoda vraća boju polja koja je definirana ovisno o vrijednosti atributa wrapperField.
	 */
	@Override
	public Color getActiveColor() {
		// Only in FSA.INSERT_STARTED and FSA.UPDATE_STARTED does a required field get a distinct background colour.
		boolean b = form.getFsaState() == FSA.UPDATE_STARTED || form.getFsaState() == FSA.INSERT_STARTED;

		// The field counts as nullable when the wrapper field allows null, or when it belongs to
		// the form's own wrapper, is bound to an attribute, and that database column allows null.
		boolean nullable = this.wrapperField.isNullable() || (this.wrapperField.getWrapper() == this.form.getWrapper() && this.wrapperField.isAttributeBound() && wrapperField.getDbField().isNullable());

		if (b) {
			if (nullable) {
				return UIManager.getColor("FormField.activeBackground");
			}
			return UIManager.getColor("ComboFormField.activeNotnullBackground");
		}
		return UIManager.getColor("FormField.activeBackground");
	}

	/**
	 * Metoda kopira u sistemski clipboard.
	 */
	@Override
	public void copy() {
		Object item = ((JComboBox) formComponent).getSelectedItem();

		if (item != null) {
			String text = item.toString();

			StringSelection stringSelection = new StringSelection(text);

			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, stringSelection);
		}
	}

	@Override
	protected void handleItemEvent(ItemEvent e) {
		// Acts only when a selection happens while another field holds focus, meaning the choice
		// was made with the mouse while focus was elsewhere.
		if (e.getStateChange() == ItemEvent.SELECTED && selectingEnabled && focusChangeEnabled && form.getFocusedField() != this) {
			if (form.getFsaState() == FSA.INSERT_STARTED || form.getFsaState() == FSA.UPDATE_STARTED) {

				Object item = ((JComboBox) formComponent).getSelectedItem();

				// Writes straight to the wrapper only in INSERT_STARTED and UPDATE_STARTED; parse errors are
				// swallowed and the old value kept. A null wrapper value counts as different.
				if (item != null && (wrapperField.getValue() == null || !wrapperField.getValue().equals(item))) {
					try {
						wrapperField.setValue(wrapperField.parse(getValue(item.toString())));
					} catch (Exception wre) {
					}
				}
			}

			form.moveFocusByMouse(this);
		}
	}

	class NimbusFormComboBox extends JComboBox implements FocusControlable {

		public NimbusFormComboBox() {
			super();
		}

		public NimbusFormComboBox(ComboBoxModel model) {
			super(model);
		}

		public NimbusComboBoxFormField getFormField() {
			return NimbusComboBoxFormField.this;
		}

		/**
		 * Strict bounds: points on the zero edge or on the width or height count as outside.
		 */
		private boolean contains(Rectangle r, Point p) {
			return (p.x > 0 && p.x < r.width && p.y > 0 && p.y < r.height);
		}

		@Override
		protected void processMouseEvent(MouseEvent e) {
			// A press on an unfocused field moves focus through the form and hides the popup
			// instead of opening the list, so one click only focuses and a second click opens it.
			if (e.getID() == MouseEvent.MOUSE_PRESSED && this.isEnabled() && isFocusEnabled()) {
				if (form.isFocusedField(NimbusComboBoxFormField.this)) {
					super.processMouseEvent(e);
					form.setLastFocusedComponent();
					this.requestFocus();
				} else {
					if (form.getFocusedField() != null) {
						// The field that had focus is cleared before it loses focus, ahead of the
						// move.
						form.getFocusedField().clearBeforeLosingFocus();
					}

					form.moveFocusByMouse(NimbusComboBoxFormField.this);
					form.hidePopup();
				}
			} else {
				super.processMouseEvent(e);
			}
		}
	}
}
