/*
 * Shows PrekidElUstNastWrapper rows in a grid, together with the related rbrEUNast and prekid
 * data. Each constructor runs three steps in a fixed order. setDefaultWrapper builds the wrapper
 * and its fetch list. setDefaultFormFields binds one field to each wrapper column. addToForm
 * finishes the form once every field exists. isActionPermittedMD then turns off two actions for
 * every row.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PrekidElUstNastWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PrekidElUstNastListaForm extends GridForm {

    /**
     * Created by setDefaultWrapper; setDefaultFormFields dereferences it, so the wrapper step must
     * run before the fields step.
     */
    protected PrekidElUstNastWrapper prekidElUstNast;


    /**
      * Creates a new PrekidElUstNastListaForm.
      * @param frame a FormFrame in which this form is contained.
     */
    public PrekidElUstNastListaForm(FormFrame frame) {
        super(frame);
        // Fields bind to members of prekidElUstNast, so the wrapper must exist first; addToForm
        // comes last so every registered field is included.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    


    public PrekidElUstNastListaForm(FormFrame frame, String naslov) {
        super(frame, naslov);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Two attach paths joined by '|' pull in the related rbrEUNast and prekid rows;
        // nazRbrElUstNast, fetched and displayed below, is reached through the first path.
        rwec.setAttachPattern("/prekidElUstNast/rbrEUNast|/prekidElUstNast/prekid");
        setWrapper(prekidElUstNast = new PrekidElUstNastWrapper(rwec));
        prekidElUstNast.setDefaultOrderBy();
        // The fetch list holds the row wrapper plus the two related parts, matching the attach
        // paths set above.
        setFetchFields(new Object[] {
            prekidElUstNast,
				prekidElUstNast.prekid,
				prekidElUstNast.rbrEUNast.nazRbrElUstNast
        });
    }

    
    
    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        // The first five key columns use the overload with two extra flags (false, true);
        // rbrElUstNast and the Semestar name use the plain overload.
        addFormField(JMBAGFF, prekidElUstNast.JMBAG, false, true);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, prekidElUstNast.sifVU, false, true);

        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        addFormField(paralelniStudijFF, prekidElUstNast.paralelniStudij, false, true);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, prekidElUstNast.akGodina, false, true);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, prekidElUstNast.oznElUstNast, false, true);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 2, this);
        addFormField(rbrElUstNastFF, prekidElUstNast.rbrElUstNast);

        FormField rbrEUNastNazRbrElUstNastFF = new TextFormField("F.rbrEUNastNazRbrElUstNast", "Semestar", "", 10, this);
        addFormField(rbrEUNastNazRbrElUstNastFF, prekidElUstNast.rbrEUNast.nazRbrElUstNast);

        // Stored values and display texts pair by index, so "D" shows as "Da" and "N" as "Ne"; "D"
        // is the default.
        String values[] = {"D", "N"};
        String displayValues[] = {"Da", "Ne"};
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        // GUI version 1 gets a text-only combo. Other versions also pass icons, which pair by
        // index with values, so "D" gets yesIcon and "N" gets noIcon.
        if(GUIApplicationContext.getGuiVersion() == 1) {
	        FormField oznPrekidVrijediFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPrekidVrijedi", "Prekid vrijedi", "",
	                10, values, displayValues, "D", false, this);
	        addFormField(oznPrekidVrijediFF, prekidElUstNast.oznPrekidVrijedi);
        } else {
        	FormField oznPrekidVrijediFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPrekidVrijedi", "Prekid vrijedi", "",
                    10, values, displayValues, 
                   	new Icon[]{yesIcon, noIcon}, "D", false, false, this);
            addFormField(oznPrekidVrijediFF, prekidElUstNast.oznPrekidVrijedi);
        }
    }


	@Override
	protected boolean isActionPermittedMD(String action) {
		// The action names are compared as exact strings, key hints included, so renaming either
		// action elsewhere silently re-enables it; every other action falls through to the
		// superclass decision.
		if(action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
			return false;
		else return super.isActionPermittedMD(action);
	}
	
}
