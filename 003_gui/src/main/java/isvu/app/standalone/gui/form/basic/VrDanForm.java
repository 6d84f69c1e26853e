/*
 * Edits one day-type record in a free-layout form bound to a VrDanWrapper, and shows a read-only
 * sample text styled with the record's font and colours. The constructor must first build the
 * wrapper, then the sample CharField that takes it, then the fields, and finally add them to the
 * form. When the form refreshes, when a font or colour field gets input, or when a colour is
 * picked from the palette, the four display values pass through setUzorakField. That method either
 * clears the sample or applies the font and colours to it. Colours are stored as six-digit hex
 * text and checked with CalendarDisplayAttributes.getColorFromString.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;

import isvu.db.wrapper.basic.VrDanWrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Forma za rad s vrstama dana.
 */

public class VrDanForm extends FreeForm {
	/**
	 * Set by setDefaultWrapper. Every form field and the sample CharField are bound to it, so it
	 * must be assigned before they are created.
	 */
	protected VrDanWrapper vrDan;
    private static final String UZORAK_TEXT = "  UZORAK";
    private static final String TOOLTIP_COLOR_CHOOSER = "Dvostruki klik aktivira paletu s bojama";
    private static final String ILLEGAL_HEX_COLOR = "POGREŠKA: neispravan oblik RGB boje. Potrebno je \n"
    	+ " upisati šest heksadecimalnih znamenki.";

    /**
     * Current family, style and size of the sample. setUzorakField overwrites the family and style
     * only when it recognises the stored key, so an unknown key keeps the previous value.
     */
    private String uzorakFontName = "SansSerif";
    private int uzorakFontStyle = java.awt.Font.PLAIN;
    /**
     * The size follows the look-and-feel text-field font, so the sample matches the size of the
     * other text fields.
     */
    private int uzorakFontSize = UIManager.getFont("TextField.font").
    	getSize();
    /**
     * The panel background, read once from UIManager. clearUzorakField uses it for both text and
     * background so the sample blends into the panel.
     */
    private Color panelBackground = UIManager.getColor("Panel.background"),
    	uzorakBgColor = panelBackground,
        uzorakFgColor = panelBackground;
    /**
     * Holds the sample text shown in F.uzorak. It is written only by the sample methods below,
     * never by user input.
     */
    private CharField uzorak;
    
    public VrDanForm (FormFrame frame) {
    	super(frame);
    	setDefaultWrapper();
    	// Created after setDefaultWrapper because it takes vrDan, and before setDefaultFormFields
    	// because F.uzorak is bound to it.
    	uzorak = new CharField(vrDan, "uzorak", "", "", 10, 0, true, true);
    	setDefaultFormFields();
    	addToForm();
    }

    public void setDefaultWrapper() {
    	setWrapper(vrDan = new VrDanWrapper());
    	vrDan.setDefaultOrderBy();
    }

    /**
     * Builds the fields row by row: simpleLayoutAddNewline ends a row and simpleLayoutAddSpaces
     * separates fields on the same row, so moving these calls changes the layout.
     */
    public void setDefaultFormFields() {
        FormField sifVrDanFF = 
    		new TextFormField("F.sifVrDan", "Šifra vrste dana", "", 3, this);
        addFormField(sifVrDanFF, vrDan.sifVrDan);
        simpleLayoutAddNewline();

        FormField opisVrDanFF = 
    		new TextFormField("F.opisVrDan", "Opis vrste dana", "", 35, this);
        addFormField(opisVrDanFF, vrDan.opisVrDan);
        simpleLayoutAddNewline();

        // The stored codes R/N are shown as Da/Ne, and the code and label arrays are matched by
        // index.
        String[] oznRadniValues = {"R", "N"},
        	oznRadniDisplayValues = {"Da", "Ne"};
        FormField oznRadniFF;
        // GUI version 1 gets a plain combo box. Any other version gets accept/error icons, matched
        // by index to the two values, and passes 3 instead of 2.
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	oznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.oznRadni", "Radni dan", "", 2, 
    			oznRadniValues, oznRadniDisplayValues, "R", false, this);
        } else {
        	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png"),
				noIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");
        	oznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznRadni", "Radni dan", "", 3, 
    		oznRadniValues, oznRadniDisplayValues, 
    		new Icon[] {yesIcon, noIcon}, "R", 
    		false, false, this);
        }
        addFormField(oznRadniFF, vrDan.oznRadni);
        simpleLayoutAddSpaces(9);

        // Same pattern as the working-day flag, but stored as D/N with default D.
        String[] valuesON = {"D", "N"}, displayValuesON = {"Da", "Ne"};
        FormField odrzNastavaFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	odrzNastavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.odrzNastava", "Održavanje nastave", "",
    			2, valuesON, displayValuesON, "D", false, this);        
        } else {
        	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png"),
				noIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");
        	odrzNastavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.odrzNastava", "Održavanje nastave", "",
				3, valuesON, displayValuesON, 
				new Icon[] {yesIcon, noIcon}, "D", false, false, this);        
        } 
        addFormField(odrzNastavaFF, vrDan.odrzNastava);
        simpleLayoutAddNewline();

        FormField prioritetPrikazaFF = 
    		new TextFormField("F.prioritetPrikaza", "Prioritet prikaza", "", 3, this);
        addFormField(prioritetPrikazaFF, vrDan.prioritetPrikaza);

        // Same Da/Ne pattern, but here the default is N.
        String[] oznZakljucavanjeValues = {"D", "N"}, 
    		oznZakljucavanjeDisplayValues = {"Da", "Ne"};
        FormField oznZakljucavanjeFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	oznZakljucavanjeFF = 
    			ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.oznZakljucavanje", 
    			"Potrebno definirati za zaključavanje kalendara",
    			"", 2, 
    			oznZakljucavanjeValues, oznZakljucavanjeDisplayValues, "N", 
    			false, this);
        } else {
        	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png"),
				noIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");
        	oznZakljucavanjeFF = 
    			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljucavanje", 
				"Potrebno definirati za zaključavanje kalendara",
				"", 3,
				oznZakljucavanjeValues, oznZakljucavanjeDisplayValues, 
				new Icon[] {yesIcon, noIcon}, "N", 
				false, false, this);
        }
        
        addFormField(oznZakljucavanjeFF, vrDan.oznZakljucavanje);
        simpleLayoutAddNewline();

        // Three day kinds, each stored as one letter. There is no icon variant, so this combo box
        // is the same for every GUI version.
        String[] valuesTipDan = {"O", "N", "S"};
        String[] displayValuesTipDan = 
    		{"Opći dan", "Dan neovisan o rbr. semestra", 
    		 "Dan ovisan o rbr. semestra"};
        FormField oznTipDanFF =
    		ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.oznTipDan", "Tip dana", 
			"", 15, valuesTipDan, displayValuesTipDan, 
			"O", false, this);
        addFormField(oznTipDanFF, vrDan.oznTipDan);
        simpleLayoutAddNewline();

        FormField minBrojPojavFF = 
    		new TextFormField("F.minBrojPojav", 
            "Dozvoljeni broj pojavljivanja - minimalno", 
    		"", 3, this);
        addFormField(minBrojPojavFF, vrDan.minBrojPojav);

        FormField maxBrojPojavFF = 
        	new TextFormField("F.maxBrojPojav", "- maksimalno", 
    		"unutar akademske godine ili semestra", 3, this);
        addFormField(maxBrojPojavFF, vrDan.maxBrojPojav);
        simpleLayoutAddNewline();

        addGraphicLine(7, 2, 55);
        simpleLayoutAddNewline();

        // Stored font names are lower-case keys; setUzorakField maps them to Java logical
        // families, for example sanserif to SansSerif.
        String[] valuesFontName = {"sanserif", "serif", "monospaced"};
        FormField fontNameFF =
    		ComboBoxFormFieldFactory.createComboBoxFormField("F.fontName",
            "Ime fonta", "", 7, valuesFontName, 
    		valuesFontName, "sanserif", false, this);
        addFormField(fontNameFF, vrDan.fontName);

        simpleLayoutAddSpaces(6);

        // setUzorakField maps these style keys to Font constants; bold-italic becomes ITALIC |
        // BOLD, which is 2 | 1 = 3.
        String[] valuesFontStyle = {"plain", "italic", "bold", "bold-italic"};
        FormField fontStyleFF = 
    		ComboBoxFormFieldFactory.createComboBoxFormField("F.fontStyle",
            "Stil fonta", "", 7, valuesFontStyle, 
    		valuesFontStyle, "plain", false, this);
        addFormField(fontStyleFF, vrDan.fontStyle);
        simpleLayoutAddNewline();

        // Colour fields take six hex digits as text. afterFieldInput validates them, and a double
        // click can fill them from the palette.
        FormField fgColorFF = 
    		new TextFormField("F.fgColor", "Boja teksta", "", 6, this);
        addFormField(fgColorFF, vrDan.fgColor);
        // The tooltip is registered for UPDATE_STARTED and INSERT_STARTED, the same states in which a double click
        // opens the colour palette.
        fgColorFF.addToolTip(FSA.UPDATE_STARTED, TOOLTIP_COLOR_CHOOSER);
        fgColorFF.addToolTip(FSA.INSERT_STARTED, TOOLTIP_COLOR_CHOOSER);
        simpleLayoutAddSpaces(3);

        FormField bgColorFF = 
    		new TextFormField("F.bgColor", "Boja pozadine", "", 6, this); 
        addFormField(bgColorFF, vrDan.bgColor); 
        bgColorFF.addToolTip(FSA.UPDATE_STARTED, TOOLTIP_COLOR_CHOOSER);
        bgColorFF.addToolTip(FSA.INSERT_STARTED, TOOLTIP_COLOR_CHOOSER);
        simpleLayoutAddSpaces(4);

        FormField uzorakFF = 
    		new TextFormField("F.uzorak", "", "", 6, this); 
        // The sample is display-only: input and update are disabled, so only this class's code
        // changes its value.
        uzorakFF.setInputEnabled(false);
        uzorakFF.setUpdateEnabled(false);
        addFormField(uzorakFF, uzorak); 
        simpleLayoutAddNewline();
    }

	/**
	 * Osvježava obrazac i uzorak prema trenutnim vrijednostima
	 * za fontName, fontStyle, fgColor i bgColor.
	 */
	public void refresh() {
		// super.refresh loads the current values first, and the sample is rebuilt afterwards so it
		// matches the record now shown.
		super.refresh();
		setUzorakField(vrDan.fontName, vrDan.fontStyle,
			vrDan.fgColor, vrDan.bgColor);
	}
	
	public void afterFieldInput() {
		// Only the two colour fields and the two font fields affect the sample. Input on any other
		// field does nothing here.
		if(isFocusedField("F.fgColor") || isFocusedField("F.bgColor") ||
			isFocusedField("F.fontName") || isFocusedField("F.fontStyle")) {
			if (isFocusedField("F.fgColor")) {
				if(!ispravanRGB(vrDan.fgColor)) {
					setMessage(ILLEGAL_HEX_COLOR, Message.ALERT);
					// Moving focus to the field that already has it keeps the cursor there, so the
					// user can correct the value.
					moveFocus(getFocusedField());
				}
			}
			if(isFocusedField("F.bgColor")) {
				if(!ispravanRGB(vrDan.bgColor)) {
					setMessage(ILLEGAL_HEX_COLOR, Message.ALERT);
					moveFocus(getFocusedField());
				}
			}
			// Runs even after an invalid colour; setUzorakField clears the sample when a colour
			// string is shorter than six characters or not a valid colour.
			setUzorakField(vrDan.fontName, vrDan.fontStyle,
				vrDan.fgColor, vrDan.bgColor);
		}
	}
	
	/**
	 * Provjerava je li u obliku "rrggbb" zapisana boja.
     * @param rgb Zapis boje u heksadecimalnom obliku.
     * @return <code>true</code>, ako je u obliku "rrggbb",
     *	<code>false</code> u protivnom.
	 */
	private boolean ispravanRGB(CharField rgb) {
		// The parser decides validity: a normal return means valid and an IllegalArgumentException
		// means invalid. Any other exception is not caught.
		try {
			CalendarDisplayAttributes.getColorFromString(rgb.getString());
			return true;
		} catch(IllegalArgumentException iae) {
			return false;
		}
	}
	
	/**
	 * Briše uzorak s obrasca.
	 */
	private void clearUzorakField() {
		// The value is cleared, but the String overload then writes the sample text again in plain
		// sans-serif. Text and background are both the panel colour, so the text cannot be seen
		// against the panel.
		getFormField("F.uzorak").clear();
		setUzorakField("sanserif", "plain", 
			panelBackground, panelBackground);
	}
	
    /**
     * Postavlja vrijednost u &quot;uzorak&quot;.
     * @param fontName Vrijednost za ime fonta.
     * @param fontStyle Vrijednost za stil fonta.
     * @param fg Vrijednost za boju teksta.
     * @param bg Vrijednost za boju pozadine.
     */
	private void setUzorakField(CharField fontName, CharField fontStyle,
		CharField fg, CharField bg) {	
    	// Any null input, colour shorter than six characters or colour the parser rejects clears
    	// the sample.
    	if(fontName.isNull() || fontStyle.isNull() ||
    		fg.isNull() || bg.isNull() ||
    		fg.getString().length() < 6 || bg.getString().length() < 6 ||
    		!ispravanRGB(fg) || !ispravanRGB(bg)) {
    		// clearUzorakField calls the String overload directly, not this one, so this does not
    		// recurse.
    		clearUzorakField();
    		return;
    	}
    	// Only colours already accepted by the parser reach this point.
    	Color fgcol = 
			CalendarDisplayAttributes.getColorFromString(fg.getString());
    	Color bgcol = 
			CalendarDisplayAttributes.getColorFromString(bg.getString());
    	setUzorakField(fontName.getString(), fontStyle.getString(),
    		fgcol, bgcol);
    }
	
	private void setUzorakField(String fontName, String fontStyle,
		Color fg, Color bg) {
		// An unmatched name or style leaves uzorakFontName or uzorakFontStyle as the previous call
		// set it.
		if(fontName.equals("sanserif")) {
			uzorakFontName = "SansSerif";
		} else if(fontName.equals("serif")) {
			uzorakFontName = "Serif";
		} else if(fontName.equals("monospaced")) {
			uzorakFontName = "Monospaced";
		}
		if(fontStyle.equals("plain")) {
			uzorakFontStyle = java.awt.Font.PLAIN;
		} else if(fontStyle.equals("bold")) {
			uzorakFontStyle = java.awt.Font.BOLD;
		} else if(fontStyle.equals("italic")) {
			uzorakFontStyle = java.awt.Font.ITALIC;
		} else if(fontStyle.equals("bold-italic")) {
			uzorakFontStyle = java.awt.Font.ITALIC | java.awt.Font.BOLD;
		}
		// This local named uzorak shadows the field: it is the F.uzorak FormField, not the
		// CharField.
		FormField uzorak = getFormField("F.uzorak");
		JComponent jc = uzorak.getValueComponent();
		// A new Font is built on each call from the current family and style and the fixed
		// look-and-feel size, for example SansSerif, BOLD and the size of TextField.font.
		java.awt.Font uzorakFont = new java.awt.Font(
			uzorakFontName, uzorakFontStyle, uzorakFontSize);
		jc.setFont(uzorakFont);
		jc.setForeground(fg);
		jc.setBackground(bg);
		// The text is set after styling, so the sample shows UZORAK_TEXT again even right after
		// clearUzorakField emptied it.
		setValue(uzorak, UZORAK_TEXT);
		jc.repaint();
	}
	
    public void formFieldMouseDoubleClicked(FormField ffTarget) {
		// aktiviramo JColorChooser kada je ffTarget jedno od polja
		// F.fgColor ili F.bgColor, a obrazac je u stanju UPDATE_STARTED ili INSERT_STARTED
    	if((ffTarget.getName().equals("F.fgColor") || 
    		ffTarget.getName().equals("F.bgColor")) &&
    		(fsa.getState() == FSA.UPDATE_STARTED || 
    		fsa.getState() == FSA.INSERT_STARTED)) {
    		// The cast assumes the colour fields are bound to CharFields. On cancel getColor
    		// returns the old text, so the field keeps its value.
    		setValue(ffTarget, getColor((CharField)ffTarget.getWrapperField(), 
				(Component)this));
			// The sample is rebuilt at once, so the chosen colour shows without leaving the field.
			setUzorakField(
				vrDan.fontName, vrDan.fontStyle, vrDan.fgColor, vrDan.bgColor);
    	} else {
    		// Double clicks on other fields, or in other form states, keep the inherited
    		// behaviour.
    		super.formFieldMouseDoubleClicked(ffTarget);
    	}
    }
    
    /**
     *	Prozor u kojem odabiremo boju teksta u heksadecimalnom zapisu.
     *	@param currentColor Trenutna boja u heksadecimalnom zapisu.
     *	@param parent Roditelj prozora.
     *	@return Odabrana boja u obliku "rrggbb", ili trenutna vrijednost
     *		ako odabir nije potvrđen.
     */
    private String getColor(CharField currentColor, Component parent) {		
    	// When the current text is invalid, the dialog opens with a null initial colour.
    	Color initialColor = null;
		if(ispravanRGB(currentColor)) {
			initialColor = CalendarDisplayAttributes.getColorFromString(
				currentColor.getString());
		}
    	Color result = JColorChooser.showDialog(
			parent, "Paleta za odabir boje", initialColor);
    	// JColorChooser.showDialog returns null when the dialog is cancelled, so the current text
    	// is kept.
    	if(result == null) {
    		return currentColor.getString();
    	} else {
    		// Integer.toHexString gives lower-case digits without padding, so any component below
    		// 16 is padded to two digits. For example, Color(10, 200, 5) gives a, c8 and 5, which
    		// become 0ac805.
    		String red = Integer.toHexString(result.getRed()),
    			green = Integer.toHexString(result.getGreen()),
				blue = Integer.toHexString(result.getBlue());
			if(red.length() == 1) {
				red = "0" + red;
			}
			if(green.length() == 1) {
				green = "0" + green;
			}
			if(blue.length() == 1) {
				blue = "0" + blue;
			}
			return red + green + blue;
		}
    }
}
