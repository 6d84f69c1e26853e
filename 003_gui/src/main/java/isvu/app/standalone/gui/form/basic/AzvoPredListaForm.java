/*
 * Builds a grid listing of subject rows through an AzvoPredWrapper, with the organisational unit,
 * the linked subject and the subject head attached. The constructor sets the name first, then the
 * wrapper, then the form fields, then calls addToForm. This order matters: setDefaultFormFields
 * reads the azvoPred field that setDefaultWrapper assigns, and both methods compare getName() with
 * AZVO and AZVOUISVU. The name decides two things: which predefined WHERE filter the query gets,
 * and whether the ISVU subject code column is shown.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoPredWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AzvoPredListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and then read by setDefaultFormFields. It stays null until the
	 * wrapper setup has run.
	 */
	protected AzvoPredWrapper azvoPred;
	
	/**
	 * These two name values are compared with getName() to choose the row filter and the extra
	 * column. A form with any other name gets neither.
	 */
	public static String AZVO = "azvoPredLista";
	public static String AZVOUISVU = "azvoPredISVULista";
	
    /**
     * Passes no title and no name, so the constructor below skips setName.
     */
    public AzvoPredListaForm(FormFrame frame) {
    	this(frame, null, null);
    }

    public AzvoPredListaForm(FormFrame frame, String title, String name) {
        super(frame,title);

        // The name has to be set before setDefaultWrapper runs, because the filter choice there
        // reads getName().
        if (name!=null) this.setName(name);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        // The attach pattern lists three paths separated by '|': orgJed, pred and azvoPredGlava.
        // The fetch list below reads columns through orgJed and pred.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/azvoPred/orgJed|" +
                    "/azvoPred/pred|" +
                    "/azvoPred/azvoPredGlava");
        this.setWrapper(azvoPred = new AzvoPredWrapper(rwec));
        azvoPred.setDefaultOrderBy();
        
        // Besides the row's own columns, this fetches orgJed.nazOrgJed and pred.nazPred from the
        // attached wrappers. Each fetched value has a matching form field, except pred.nazPred,
        // and sifPredISVU whose field is shown only on the AZVOUISVU form.
        this.setFetchFields(new Object[]{
				azvoPred.sifOrgJed, azvoPred.orgJed.nazOrgJed, azvoPred.sifPred, azvoPred.kratPred, 
				azvoPred.nazPred, azvoPred.ulaziProsjek, azvoPred.polazeSe, 
				azvoPred.komentarPred, azvoPred.ECTSBod, azvoPred.sifPredISVU, azvoPred.pred.nazPred,
				});
        
        // the form name selects subjects without or with a linked ISVU subject
        if (getName().equals(AZVO)) {
        	getWrapper().getQBEManager().setPredefinedWherePart(" sifPredIsvu IS NULL ");
        }
        else if (getName().equals(AZVOUISVU)) {
        	// When the name is neither AZVO nor AZVOUISVU, no predefined WHERE part is set here.
        	getWrapper().getQBEManager().setPredefinedWherePart(" sifPredIsvu IS NOT NULL ");
        }
    }

    public void setDefaultFormFields() {
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifOrgJedFF, azvoPred.sifOrgJed);
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
        addFormField(orgJedNazOrgJedFF, azvoPred.orgJed.nazOrgJed, false);

        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, azvoPred.sifPred);
        
        FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 8, this);
        addFormField(kratPredFF, azvoPred.kratPred);
        
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this);
        addFormField(nazPredFF, azvoPred.nazPred);

        // These are parallel arrays: the stored value "D" pairs with the label "Da", and "N" pairs
        // with "Ne".
        String[] values1 = {"D","N"};
        String[] displayValues1 = {"Da","Ne"};
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        // In GUI version 1 the combos use the raw codes as both values and display text, with
        // width 2 and no icons. Any other version shows "Da"/"Ne" with the accept and error icons
        // at width 3. Both branches default to "D".
        if (GUIApplicationContext.getGuiVersion()==1) {
            FormField ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek", "Ulazi u prosjek", "", 2, values1, values1, "D", false, this);
            addFormField(ulaziProsjekFF, azvoPred.ulaziProsjek);
            // Only ulaziProsjek gets a user-defined report long name. The polazeSe field in either
            // branch has none.
            ulaziProsjekFF.setUserDefinedReportLongName("Ulazi u prosjek");
            
            FormField polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", "", 2, values1, values1, "D", false, this);
            addFormField(polazeSeFF, azvoPred.polazeSe);
        }
        else {
            FormField ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek", "Ulazi u prosjek", "", 3, values1, displayValues1, new Icon[]{yesIcon,noIcon}, "D", false, false, this);
            addFormField(ulaziProsjekFF, azvoPred.ulaziProsjek);
            ulaziProsjekFF.setUserDefinedReportLongName("Ulazi u prosjek");

            FormField polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", "", 3, values1, displayValues1, new Icon[]{yesIcon,noIcon}, "D", false, false, this);
            addFormField(polazeSeFF, azvoPred.polazeSe);
        }

        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
        addFormField(ECTSBodFF, azvoPred.ECTSBod);

        // The ISVU code field is added only on the form named AZVOUISVU, whose filter keeps only
        // rows where sifPredIsvu IS NOT NULL.
        if (getName().equals(AZVOUISVU)) {
            FormField sifPredISVUFF = new TextFormField("F.sifPredISVU", "Šifra predmeta u ISVU", "", 4, this);
            addFormField(sifPredISVUFF, azvoPred.sifPredISVU);
        }
    }
}
