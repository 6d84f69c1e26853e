/*
 * Lists day-type records in a grid bound to a VrDanWrapper, with one column per stored attribute.
 * The constructor sets the wrapper and its fetch list, then adds the columns, then adds them to
 * the form; this order is needed because the columns are bound to the wrapper's fields. The yes/no
 * columns switch between plain and icon combo boxes by GUI version, as in VrDanForm. The font and
 * colour columns here are plain values: this class adds no sample column, colour validation or
 * palette handling.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrDanWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrDanListaForm extends GridForm {
	/**
	 * Assigned in setDefaultWrapper. Each column is bound to one of its fields, so it must exist
	 * before setDefaultFormFields runs.
	 */
	protected VrDanWrapper vrDan;

	public VrDanListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

    public void setDefaultWrapper() {
    	setWrapper(vrDan = new VrDanWrapper());
    	vrDan.setDefaultOrderBy();
    	// Only the grid variants in this package set fetch fields. The FreeForm counterparts set
    	// the wrapper without them.
    	setFetchFields(new Object[]{vrDan});
    }

	/**
	 * Unlike VrDanForm, no simpleLayout calls are made between fields here.
	 */
	public void setDefaultFormFields() {
        FormField sifVrDanFF = 
    		new TextFormField("F.sifVrDan", "Šifra vrste dana", "", 14, this);
        addFormField(sifVrDanFF, vrDan.sifVrDan);

        FormField opisVrDanFF = 
    		new TextFormField("F.opisVrDan", "Opis vrste dana", "", 60, this);
        addFormField(opisVrDanFF, vrDan.opisVrDan);

        // Stored codes and the Da/Ne labels are matched by index. Both GUI branches pass the same
        // 7, unlike the 2/3 split in VrDanForm.
        String[] oznRadniValues = {"R", "N"}, oznRadniDisplayValues = {"Da", "Ne"};
        FormField oznRadniFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	oznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.oznRadni", "Radni dan", "", 7, 
    			oznRadniValues, oznRadniDisplayValues, "R", false, this);
        } else {
        	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png"),
				noIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");
        	oznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznRadni", "Radni dan", "", 7, 
				oznRadniValues, oznRadniDisplayValues, 
				new Icon[] {yesIcon, noIcon}, "R", false, false, this);        
        } 
        addFormField(oznRadniFF, vrDan.oznRadni);

        String[] valuesON = {"D", "N"}, displayValuesON = {"Da", "Ne"};
        FormField odrzNastavaFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	odrzNastavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.odrzNastava", 
    			"Održavanje nastave", "", 14, valuesON, displayValuesON, "D", false, this);
        } else {
        	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png"),
				noIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");
        	odrzNastavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.odrzNastava", 
				"Održavanje nastave", "", 14, valuesON, displayValuesON, 
				new Icon[] {yesIcon, noIcon}, "D", false, false, this);        
        } 
        addFormField(odrzNastavaFF, vrDan.odrzNastava);

        FormField prioritetPrikazaFF = 
    		new TextFormField("F.prioritetPrikaza", "Prioritet prikaza", "", 14, this);
        addFormField(prioritetPrikazaFF, vrDan.prioritetPrikaza, false);

        FormField minBrojPojavFF = 
    		new TextFormField("F.minBrojPojav", 
                              "Min. broj pojavljivanja", "", 19, this);
        addFormField(minBrojPojavFF, vrDan.minBrojPojav);

        FormField maxBrojPojavFF = 
    		new TextFormField("F.maxBrojPojav", 
                              "Max. broj pojavljivanja", "", 19, this);
        addFormField(maxBrojPojavFF, vrDan.maxBrojPojav);

        // Three day kinds with one-letter codes and no icon variant, so this column is the same in
        // every GUI version.
        String[] tipDanValues = {"O", "N", "S"};
        String[] tipDanDisplayValues = {
        	"Opći dan",
        	"Dan neovisan o rbr. semestra", 
        	"Dan ovisan o rbr. semestra"
        };
        FormField oznTipDanFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.oznTipDan", "Tip dana", "", 23, 
                tipDanValues, tipDanDisplayValues, "D", false, this);
        addFormField(oznTipDanFF, vrDan.oznTipDan);

        // Reuses oznRadniDisplayValues, which is Da/Ne, so by index D shows as Da and N as Ne.
        String[] oznZakljucavanjeValues = {"D", "N"};
        FormField oznZakljucavanjeFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	oznZakljucavanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.oznZakljucavanje", 
				"Za zaključavanje kalendara", "", 19, 
				oznZakljucavanjeValues, oznRadniDisplayValues, "D", false, this);
        } else {
        	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png"),
				noIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");
        	oznZakljucavanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljucavanje", 
				"Za zaključavanje kalendara", "", 19, oznZakljucavanjeValues, 
				oznRadniDisplayValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);        
        }
        addFormField(oznZakljucavanjeFF, vrDan.oznZakljucavanje);
        
        // The same lower-case font keys as in VrDanForm; the labels are the keys themselves.
        String[] valuesFontName = {"sanserif", "serif", "monospaced"};
        FormField fontNameFF =
    		ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.fontName", "Ime fonta", "", 8, valuesFontName, 
    		valuesFontName, "sanserif", false, this);
        addFormField(fontNameFF, vrDan.fontName);
        
        String[] valuesFontStyle = {"plain", "italic", "bold", "bold-italic"};
        FormField fontStyleFF = 
    		ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.fontStyle", "Stil fonta", "", 6, valuesFontStyle, 
    		valuesFontStyle, "plain", false, this);
        addFormField(fontStyleFF, vrDan.fontStyle);

        // The colour columns show the stored hex text as it is.
        FormField fgColorFF = 
    		new TextFormField("F.fgColor", "Boja teksta", "", 11, this);
        addFormField(fgColorFF, vrDan.fgColor);

        FormField bgColorFF = 
    		new TextFormField("F.bgColor", "Boja pozadine", "", 13, this); 
        addFormField(bgColorFF, vrDan.bgColor);
	}
}
