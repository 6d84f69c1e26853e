/*
 * Edits one element of a survey report layout: its type, order number, report text, top and bottom
 * margins in points, a new-page flag, and the question group with its assessment object and
 * questionnaire title. Each constructor builds the wrapper, binds fields, then lays them out;
 * setDefaultFormFields reads the wrapper, so that order is required. Fields are placed in the
 * order of their addFormField calls, with newline and space calls breaking the rows. Two widgets
 * depend on the GUI version, and beforeInsert zeroes both margins.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StrukturaIzvjestajaAnketeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * Strukture izvjestaja anketa
 */
public class StrukturaIzvjestajaAnketeForm extends FreeForm {

	protected StrukturaIzvjestajaAnketeWrapper strukturaIzvjestajaAnkete;
	
    public StrukturaIzvjestajaAnketeForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public StrukturaIzvjestajaAnketeForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// A detach pattern, unlike the attach patterns of the list grids. Paths are
		// pipe-separated, and the trailing "*" names every relation under anketa and under
		// tipElementIzvjestajaAnkete.
		rwec.setDetachPattern("/strukturaIzvjestajaAnkete/anketa/*|/strukturaIzvjestajaAnkete/tipElementIzvjestajaAnkete/*|/strukturaIzvjestajaAnkete/element/orgJed");
        
		setWrapper(strukturaIzvjestajaAnkete = new StrukturaIzvjestajaAnketeWrapper(rwec));
		// Elements sort only by rbrElement, the order number shown as "Redni broj".
		strukturaIzvjestajaAnkete.setOrderBy(new WrapperField[] {
			strukturaIzvjestajaAnkete.rbrElement
		});
    }

    public void setDefaultFormFields() {

		FormField sifStrukturaIzvjestajaAnketeFF = new TextFormField("F.sifStrukturaIzvjestajaAnkete", "Šifra strukture izvještaja ankete", "", 6, this);
		addFormField(sifStrukturaIzvjestajaAnketeFF, strukturaIzvjestajaAnkete.sifStrukturaIzvjestajaAnkete, false);

		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 6, this);
		addFormField(sifAnketaFF, strukturaIzvjestajaAnkete.sifAnketa);
		
		simpleLayoutAddNewline();
		
		FormField sifTipElementIzvjestajaFF = new TextFormField("F.sifTipElementIzvjestaja", "Tip elementa", "", 2, this);
		addFormField(sifTipElementIzvjestajaFF, strukturaIzvjestajaAnkete.sifTipElementIzvjestaja);
		// The type code is locked on update; its description is bound on the next field, on the
		// same row.
		sifTipElementIzvjestajaFF.setUpdateEnabled(false);
		
		// The empty label makes the description read as a continuation of the type code beside it.
		FormField tipEIAOpisTipElementIzvjestajaFF = new TextFormField("F.tipEIAOpisTipElementIzvjestaja", "", "", 29, this);
		addFormField(tipEIAOpisTipElementIzvjestajaFF, strukturaIzvjestajaAnkete.tipElementIzvjestajaAnkete.opisTipElementIzvjestaja);
		
		FormField rbrElementFF = new TextFormField("F.rbrElement", "Redni broj", "", 2, this);
		addFormField(rbrElementFF, strukturaIzvjestajaAnkete.rbrElement);
		
		simpleLayoutAddNewline();
		
		// The value component is cast straight to JTextArea. Word wrap together with line wrap
		// breaks long report text at word boundaries rather than mid-word.
		FormField sadrzajElementaFF = new TextAreaFormField("F.sadrzajElementa", "Tekst u izvještaju",
				"", 0, 0, 42, 3, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)sadrzajElementaFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)sadrzajElementaFF.getValueComponent()).setLineWrap(true);
		addFormField(sadrzajElementaFF, strukturaIzvjestajaAnkete.sadrzajElementa);
		
		simpleLayoutAddNewline(3);
		
		FormField gornjaMarginaFF = new TextFormField("F.gornjaMargina", "Gornja margina (u točkama)", "", 5, this);
		addFormField(gornjaMarginaFF, strukturaIzvjestajaAnkete.gornjaMargina);
		
		FormField donjaMarginaFF = new TextFormField("F.donjaMargina", "Donja margina (u točkama)", "", 5, this);
		addFormField(donjaMarginaFF, strukturaIzvjestajaAnkete.donjaMargina);

        simpleLayoutAddSpaces(2);
        
		// "D" and "N" map by index to Da and Ne. "N" is passed as the default, so a new element
		// starts without a new page.
		String[] values = new String[] { "D",    "N"	      };

		String[] displayValues = new String[] {
				"Da",    "Ne"
		};
		
		// Both icons are loaded for every GUI version but only the non-1 branch uses them, in the
		// same order as values: the accept icon for "D" and the error icon for "N".
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Version 1 gets a plain two-option combo box. Other versions get the icon variant, whose
		// icon array must line up with values.
		if(GUIApplicationContext.getGuiVersion() == 1) {
    		
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.novaStranica",
						"Nova stranica", "", 2, values, displayValues, "N", false, this),
					strukturaIzvjestajaAnkete.novaStranica);
		} else {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.novaStranica",
							"Nova stranica", "", 1, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this),
					strukturaIzvjestajaAnkete.novaStranica);			
		}
		
		simpleLayoutAddNewline();
		
		FormField sifElementFF = new TextFormField("F.sifElement", "Grupa pitanja", "", 5, this);
		addFormField(sifElementFF, strukturaIzvjestajaAnkete.sifElement);
		// The question group code is locked on update, like the type code above.
		sifElementFF.setUpdateEnabled(false);
		
		simpleLayoutAddSpaces(9);

		// Version 1 shows the assessment object as a code field plus a description field. Other
		// versions use a catalog combo box listing objektProcjena rows sorted by description
		// ascending, and bind the chosen code to element.sifObjektProcjena.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena", "Objekt procjene ankete", "", 2, this);
			addFormField(sifObjektProcjenaFF, strukturaIzvjestajaAnkete.element.sifObjektProcjena);
			
			FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField("F.objektProcjenaOpisObjektProcjena", "", "", 18, this);
			addFormField(objektProcjenaOpisObjektProcjenaFF, strukturaIzvjestajaAnkete.element.objektProcjena.opisObjektProcjena);
		} else {
			ComboBoxFormField sifObjektProcjenaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifObjektProcjena",
					"Objekt procjene ankete", "", 10, strukturaIzvjestajaAnkete.element.objektProcjena.sifObjektProcjena,
					strukturaIzvjestajaAnkete.element.objektProcjena.opisObjektProcjena, false, false,
					new WrapperField[] { strukturaIzvjestajaAnkete.element.objektProcjena.opisObjektProcjena }, 
					new String[] { "ASC" }, null, this);
			addFormField(sifObjektProcjenaFF, strukturaIzvjestajaAnkete.element.sifObjektProcjena);			
		}
		
		simpleLayoutAddNewline();
		
		FormField elementNazElementFF = new TextAreaFormField("F.elementNazElement", "Naziv u anketnom obrascu",
				"", 0, 0, 42, 2, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementNazElementFF.getValueComponent()).setLineWrap(true);
		addFormField(elementNazElementFF, strukturaIzvjestajaAnkete.element.nazElement);
		
		simpleLayoutAddNewline(2);
		
    }
    
	/**
	 * The margin values are set on the wrapper first, and wrapperToForm then copies them into the
	 * fields. The names looked up must match the names given in setDefaultFormFields.
	 */
	@Override
	protected void beforeInsert() {

		getFormField("F.gornjaMargina").getWrapperField().setValue(0);
		getFormField("F.donjaMargina").getWrapperField().setValue(0);
		wrapperToForm();
	}     
}
