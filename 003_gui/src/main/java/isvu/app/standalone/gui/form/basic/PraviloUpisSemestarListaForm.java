/*
 * Shows enrolment-rule rows in a grid inside a frame that also holds a header form named
 * paramSmjerAkGod. The wrapper fetches both the rule and its nested smjer row, and five columns
 * are bound. isActionPermittedMD refuses fetching outright, and refuses edit, delete and insert
 * whenever the header's F.oznZakljucan field holds D.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloUpisSemestarWrapper;

public class PraviloUpisSemestarListaForm extends GridForm {

	protected PraviloUpisSemestarWrapper praviloUpisSemestar;

	public PraviloUpisSemestarListaForm(FormFrame frame) {
		// Passes a null title on to GridForm when no title is given.
		this(frame , null);
	}

	public PraviloUpisSemestarListaForm(FormFrame frame,String title) {
		super(frame,title);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

    public void setDefaultWrapper() {
		setWrapper(praviloUpisSemestar = new PraviloUpisSemestarWrapper());
		praviloUpisSemestar.setDefaultOrderBy();
		// Lists the wrapper and its smjer child as fetch fields, so the study's columns are
		// requested along with each rule.
		setFetchFields(new Object[] { praviloUpisSemestar,praviloUpisSemestar.smjer });
	}

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
                       "Visoko učilište",
                       "",
                       4,
                       this);
        // The first three key columns are added with the extra arguments false and true, while the
        // semester and ECTS fields use the two-argument form.
        addFormField(sifVUFF,praviloUpisSemestar.sifVU,false,true);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer",
                       "Studij",
                       "",
                       4,
                       this);
        addFormField(sifSmjerFF,praviloUpisSemestar.sifSmjer,false,true);


        FormField akGodinaFF = new TextFormField("F.akGodina",
                       "Akademska godina",
                       "",
                       4,
                       this);
        addFormField(akGodinaFF,praviloUpisSemestar.akGodina,false,true);

        FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis",
                       "Semestar",
                       "",
                       2,
                       this);
        addFormField(rbrElUstNastUpisFF,praviloUpisSemestar.rbrElUstNastUpis);

        FormField minECTSBodUpisFF = new TextFormField("F.minECTSBodUpis",
                       "Broj ECTS bodova za upis",
                       "",
                       4,
                       this);
        addFormField(minECTSBodUpisFF,praviloUpisSemestar.minECTSBodUpis);

	}

    @Override
    protected boolean isActionPermittedMD(String action) {
        // Actions are matched by their full labels including the key hint, so a relabelled action
        // skips these checks without any error.
        if (action.equals("Dohvati (F7)")) return false;
        // changes are not allowed once the header record is locked
        if ((action.equals("Izmijeni (F9)"))
                ||(action.equals("Obriši (F3)"))
                ||(action.equals("Unesi (F8)"))) {
            // Reads the lock flag from the sibling header form; the cast assumes that form is a
            // FreeForm, and the flag is compared with D exactly.
            FreeForm glava = (FreeForm) frame.getForm("paramSmjerAkGod");
            String oznZakljuc = glava.getFormField("F.oznZakljucan").getWrapperField().getString();
            if (oznZakljuc.equals("D")) return false;
        }
        return super.isActionPermittedMD(action);
    }
}
