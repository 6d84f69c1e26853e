/*
 * Single-row form for a PONUDA_IZB_GRUPA record. It shows the record's own columns along with the
 * linked elective group's name, start year, description and rule kind, the parent offer's group
 * name and start year, and the rule type description. setDefaultWrapper limits how far the wrapper
 * tree expands and assigns the ponudaIzbGrupa field, setDefaultFormFields binds every control
 * through that field, and addToForm runs last. In lookup mode the form refuses the delete, insert
 * and update actions and leaves every other action to the base class.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PonudaIzbGrupaWrapper;

/**
 * Basic Tag: Free-form (single row) for managing Table PONUDA_IZB_GRUPA
 */
public class PonudaIzbGrupaForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields, so it must
	 * exist before the fields are created.
	 */
	protected PonudaIzbGrupaWrapper ponudaIzbGrupa;

	public PonudaIzbGrupaForm(FormFrame frame) {
	    super(frame);
	    setDefaultWrapper();
	    setDefaultFormFields();
	    addToForm();
	}

	public void setDefaultWrapper() {
		// paths left out when the wrapper tree is expanded
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Alternatives are joined with "|". The fields below read columns on izbGrupa itself, on
		// the parent offer's izbGrupa and on vrPraviloIzbPred, and none of those nodes is in this
		// list; only paths below or beside them are cut.
		rwec.setDetachPattern("/ponudaIzbGrupa/nasProgSmjer/*|/ponudaIzbGrupa/nadPonudaIzbGrupa/izbGrupaAkGodina/izbGrupa/*"+
			"|/ponudaIzbGrupa/nasProgSmjer/*|/ponudaIzbGrupa/izbGrupaAkGodina/izbGrupa/*|/ponudaIzbGrupa/nasProgSmjer/smjer"+
			"|/ponudaIzbGrupa/izbGrupaAkGodina/izbGrupa/orgJed|/ponudaIzbGrupa/nadPonudaIzbGrupa/vrPraviloIzbPred"+
			"|/ponudaIzbGrupa/nadPonudaIzbGrupa/nasProgSmjer");
		
		setWrapper(ponudaIzbGrupa = new PonudaIzbGrupaWrapper(rwec));
		ponudaIzbGrupa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		
		FormField sifIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifIzbGrupa", "Šifra grupe i naziv iz reda predavanja", "", 4, this);
		addFormField(sifIzbGrupaFF, ponudaIzbGrupa.sifIzbGrupa);
		// The name field next to it has an empty label, so one label covers the code-and-name pair
		// and the tooltips tell the two apart.
		sifIzbGrupaFF.setDefaultToolTip("Šifra");

		FormField izbGrupaNazIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.izbGrupaNazIzbGrupa", "", "", 24, this);
		addFormField(izbGrupaNazIzbGrupaFF, ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
		izbGrupaNazIzbGrupaFF.setDefaultToolTip("Naziv");

		FormField akGodinaOdFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.akGodinaOd", "U upotrebi od akademske godine", "", 4, this);
		addFormField(akGodinaOdFF, ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.akGodinaOd);
		
		FormField ponudaIzbGrupaAkGodinaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(ponudaIzbGrupaAkGodinaFF, ponudaIzbGrupa.akGodina, false);

		simpleLayoutAddNewline();

		FormField opisIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.OpisIzbGrupa", "Opis izborne grupe", "", 52, this);
		addFormField(opisIzbGrupaFF, ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.opisIzbGrupa);
		
		simpleLayoutAddNewline();

		String [] values = new String[]{"S","J","O"};
		// Stored values S, J and O map by index to these three display texts, and the combo box
		// below starts on S.
		String [] displayValues = new String[]{"SVAKOM OD SEMESTARA","JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA"};

		FormField izbGrupaVrPravilaFF = hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u", "u kojima se grupa pojavljuje u nastavnom programu", 12,
				values, displayValues, "S", false, this
		);

		addFormField(izbGrupaVrPravilaFF, ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.vrPravila);
		
		simpleLayoutAddNewline();
		
		FormField sifNasProgSmjerFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa", "", 4, this);
		addFormField(sifNasProgSmjerFF, ponudaIzbGrupa.sifNasProgSmjer,
		false);

		FormField sifNadIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifNadIzbGrupa", "Nadređena izborna grupa", "", 4, this);
		addFormField(sifNadIzbGrupaFF, ponudaIzbGrupa.sifNadIzbGrupa);
		sifNadIzbGrupaFF.setDefaultToolTip("Šifra");
		
		FormField nadIzbGrupaNazIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.nadIzbGrupaNazIzbGrupa", "", "", 24, this);
		// Reads the parent offer's group name through nadPonudaIzbGrupa, a second route to an
		// izbGrupa next to the offer's own.
		addFormField(nadIzbGrupaNazIzbGrupaFF, ponudaIzbGrupa.nadPonudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
		nadIzbGrupaNazIzbGrupaFF.setDefaultToolTip("Naziv");
		
		FormField akGodinaOd2FF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.akGodinaOd2", "U upotrebi od akademske godine", "", 4, this);
		addFormField(akGodinaOd2FF, ponudaIzbGrupa.nadPonudaIzbGrupa.izbGrupaAkGodina.izbGrupa.akGodinaOd, true);

		simpleLayoutAddNewline();
		
		FormField minIznosFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.minIznos", "Minimalan uvjet", "", 3, this);
		addFormField(minIznosFF, ponudaIzbGrupa.minIznos);

		FormField maxIznosFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.maxIznos", "Maksimalan uvjet", "", 3, this);
		addFormField(maxIznosFF, ponudaIzbGrupa.maxIznos);

		FormField rbrIspisFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.rbrIspis", "Redni broj ispisa", "", 3, this);
		addFormField(rbrIspisFF, ponudaIzbGrupa.rbrIspis);
		
		simpleLayoutAddNewline();

		FormField sifVrPraviloFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifVrPravilo", "Vrsta pravila", "", 2, this);
		addFormField(sifVrPraviloFF, ponudaIzbGrupa.sifVrPravilo);
		
		// The rule type code and its description form another code-and-name pair, told apart by
		// tooltips rather than separate labels.
		sifVrPraviloFF.setDefaultToolTip("Šifra");
		
		FormField vrPraviloIzbPredOpisVrPraviloFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.vrPraviloIzbPredOpisVrPravilo", "", "", 26, this);
		addFormField(vrPraviloIzbPredOpisVrPraviloFF, ponudaIzbGrupa.vrPraviloIzbPred.opisVrPravilo);
		vrPraviloIzbPredOpisVrPraviloFF.setDefaultToolTip("Opis");
	}
	
	/**
	 * Returns false for the delete, insert and update button labels, which carry the F3, F8 and F9
	 * keys, and passes any other action to the base class. Because that is a super call, it does
	 * not come back to the override below. Matching is on the exact label text, so a renamed
	 * button caption would no longer be blocked.
	 */
	protected boolean isActioPermittedLookup(String action){
		if (
			action.equals("Obri\u0161i (F3)") ||
			action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)") 
		)
			return false;
		else
			return super.isActionPermittedLookup(action);
	}

	/**
	 * Overrides the base lookup check by delegating to the helper above, which holds the actual
	 * rule.
	 */
	protected boolean isActionPermittedLookup(String action){
		return isActioPermittedLookup(action);
	}
}
