/*
 * Edits the text and background colours of a VrNastVUWrapper row, which are stored as six-digit
 * hex RGB strings, and shows a read-only sample field painted in those colours. The actions "Unesi
 * (F8)" and "Obriši (F3)" are refused, so rows can be queried and updated but not inserted or
 * deleted from this form. Three things repaint the sample: a refresh, input in either colour
 * field, and a colour picked from the palette. Each time, setUzorakField validates both strings
 * through CalendarDisplayAttributes.getColorFromString. It then either paints the sample or resets
 * it to the panel background. Double-clicking a colour field during update or insert opens a
 * JColorChooser, and the chosen colour is written back as hex.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VrNastVUWrapper;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class BojaVrNastVUForm extends FreeForm {

	/**
	 * Created in setDefaultWrapper, and every form field binds to its columns, so it must exist
	 * before the fields are built.
	 */
	protected VrNastVUWrapper vrNastVU;

	private static final String UZORAK_TEXT = "  UZORAK";
	private static final String TOOLTIP_COLOR_CHOOSER = "Dvostruki klik aktivira paletu s bojama";
	private static final String ILLEGAL_HEX_COLOR = "POGREŠKA: neispravan oblik RGB boje. Potrebno je \n" +
			" upisati šest heksadecimalnih znamenki.";
	
	/**
	 * Look-and-feel panel colour; clearUzorakField paints the sample with it as both text and
	 * background, which hides the sample text.
	 */
	private Color panelBackground = UIManager.getColor("Panel.background");
	private Color uzorakBgColor = panelBackground;
	private Color uzorakFgColor = panelBackground;
	
	/**
	 * Holds the sample text shown in the read-only F.uzorak field.
	 */
	private CharField uzorak;

	public BojaVrNastVUForm(FormFrame frame) {
		super(frame);
		// Must run first because the uzorak field and setDefaultFormFields both read vrNastVU,
		// which is null until this call.
		setDefaultWrapper();
		uzorak = new CharField(vrNastVU, "uzorak", "", "", 8, 0, true, true);
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrNastVU = new VrNastVUWrapper());
		vrNastVU.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
												"", 4, this);
		addFormField(sifVUFF, vrNastVU.sifVU);	
		FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed", "",
												"", 30, this);
		addFormField(orgJedNazOrgJedFF, vrNastVU.orgJed.nazOrgJed);
		
		simpleLayoutAddNewline();	

		FormField oznVrNastFF = new TextFormField("F.oznVrNast","Vrsta nastave", 
										"", 4, this);
		addFormField(oznVrNastFF, vrNastVU.oznVrNast);
		FormField vrNastNazVrNastFF = new TextFormField("F.vrNastNazVrNast","",
										"", 30, this);
		addFormField(vrNastNazVrNastFF, vrNastVU.vrNast.nazVrNast);
		
		simpleLayoutAddNewline();
		
		FormField fgColorFF = new TextFormField("F.fgColor", "Boja teksta",
				 									"", 6, this);
		addFormField(fgColorFF, vrNastVU.fgColor);
		// Tooltips are added for UPDATE_STARTED and INSERT_STARTED, the same states in which a double-click opens the
		// colour palette.
		fgColorFF.addToolTip(FSA.UPDATE_STARTED, TOOLTIP_COLOR_CHOOSER);
		fgColorFF.addToolTip(FSA.INSERT_STARTED, TOOLTIP_COLOR_CHOOSER);
		
		FormField bgColorFF = new TextFormField("F.bgColor", "Boja pozadine",
				 							"", 6, this);
		addFormField(bgColorFF, vrNastVU.bgColor);
		bgColorFF.addToolTip(FSA.UPDATE_STARTED, TOOLTIP_COLOR_CHOOSER);
		bgColorFF.addToolTip(FSA.INSERT_STARTED, TOOLTIP_COLOR_CHOOSER);
		
		FormField uzorakFF = new TextFormField("F.uzorak", "",
				"", 6, this);
		// The sample cannot be typed into in insert or update; only setUzorakField writes its
		// value.
		uzorakFF.setInputEnabled(false);
		uzorakFF.setUpdateEnabled(false);
		addFormField(uzorakFF, uzorak);
	}
	
	/**
	 * Prefills the institution code and name from Globals.temUstanova, then copies the wrapper
	 * into the form.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
	    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
	}

	/**
	 * Insert uses the same institution prefill as a query.
	 */
	public void beforeInsert() {
		beforeQuery();
	}

	/**
	 * Refuses these two actions by their exact labels and leaves every other action to the
	 * superclass.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
				return false;
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * Without this, the sample would keep the colours of the previously shown row after the
	 * superclass loads a new one.
	 */
	public void refresh() {
		super.refresh();
		setUzorakField(vrNastVU.fgColor, vrNastVU.bgColor);
	}

	/**
	 * Acts only when focus is on a colour field. Invalid input raises an alert and returns focus
	 * to the same field. The sample is still recomputed, and it is cleared when either colour is
	 * invalid.
	 */
	public void afterFieldInput() {
		if (this.isFocusedField("F.fgColor") || this.isFocusedField("F.bgColor")) {
			if (this.isFocusedField("F.fgColor") && ! ispravanRGB(vrNastVU.fgColor)) {
				setMessage(ILLEGAL_HEX_COLOR, Message.ALERT);
				this.moveFocus(getFocusedField());
			}
			if (this.isFocusedField("F.bgColor") && ! ispravanRGB(vrNastVU.bgColor)) {
				setMessage(ILLEGAL_HEX_COLOR, Message.ALERT);
				this.moveFocus(getFocusedField());
			}
			setUzorakField(vrNastVU.fgColor, vrNastVU.bgColor);
		}
	}
	
	/**
	 * A string counts as valid exactly when getColorFromString returns without
	 * IllegalArgumentException; any other exception propagates.
	 */
	private boolean ispravanRGB(CharField rgb) {
		try {
			CalendarDisplayAttributes.getColorFromString(rgb.getString());
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
	
	private void clearUzorakField() {
		getFormField("F.uzorak").clear();
		setUzorakField(panelBackground, panelBackground);
	}
	
	private void setUzorakField(CharField fg, CharField bg) {
		// A null value, a string shorter than six characters, or an unparsable string on either
		// side clears the sample. For example, "ff00" is rejected by the length check before it is
		// parsed.
		if (fg.isNull() || bg.isNull() || fg.getString().length()<6 || bg.getString().length()<6
				|| ! ispravanRGB(fg) || ! ispravanRGB(bg)) {
			clearUzorakField();
			return;
		}
		Color fgcol = CalendarDisplayAttributes.getColorFromString(fg.getString());
		Color bgcol = CalendarDisplayAttributes.getColorFromString(bg.getString());
		setUzorakField(fgcol, bgcol);
	}
	
	/**
	 * Writes UZORAK_TEXT so that the text colour is visible as well as the background, then
	 * repaints the component.
	 */
	private void setUzorakField(Color fg, Color bg) {
		FormField uzorak = getFormField("F.uzorak");
		JComponent jc = uzorak.getValueComponent();
		jc.setForeground(fg); jc.setBackground(bg);
		setValue(uzorak, UZORAK_TEXT);
		jc.repaint();
	}
	
	/**
	 * The palette opens only for the two colour fields in UPDATE_STARTED or INSERT_STARTED; every other double-click
	 * goes to the superclass.
	 */
	public void formFieldMouseDoubleClicked(FormField ffTarget) {
		if ((ffTarget.getName().equals("F.fgColor") || ffTarget.getName().equals("F.bgColor")) && 
				(fsa.getState() == FSA.UPDATE_STARTED || fsa.getState() == FSA.INSERT_STARTED)) {
			// A cancelled dialog returns the current string, so the value stays the same; the
			// sample is then rebuilt from both wrapper colour columns.
			setValue(ffTarget, getColor((CharField) ffTarget.getWrapperField(), this));

			setUzorakField(vrNastVU.fgColor, vrNastVU.bgColor);
		} else {
			super.formFieldMouseDoubleClicked(ffTarget);
		}
	}

	private String getColor(CharField currentColor, Component parent) {
		// When the stored value does not parse, initialColor stays null and the dialog opens
		// without the stored colour.
		Color initialColor = null;
		if (ispravanRGB(currentColor))
			initialColor = CalendarDisplayAttributes.getColorFromString(currentColor.getString());
		Color result = JColorChooser.showDialog(parent, "Paleta za odabir boje", initialColor);
		// showDialog returns null on cancel, and the stored value is kept.
		if (result == null) 
			return currentColor.getString();
		String pom1 = java.lang.Integer.toHexString(result.getRed());
		String pom2 = java.lang.Integer.toHexString(result.getGreen());
		String pom3 = java.lang.Integer.toHexString(result.getBlue());
		// Each component is padded to two digits. For example, red 10, green 200 and blue 0 give
		// "a", "c8" and "0", which become "0ac800".
		if (pom1.length()==1) pom1 = "0" + pom1;
		if (pom2.length()==1) pom2 = "0" + pom2;
		if (pom3.length()==1) pom3 = "0" + pom3;
		return pom1+pom2+pom3;
	}
	
	
} // class
