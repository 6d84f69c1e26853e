/*
 * Lists the same course-offering records as IzvPredSemAGForm in a grid, one row per offering. It
 * uses the same sort order but joins only down to orgJed, so no generic institution name is shown.
 * The constructor again builds the wrapper before the fields, because each column binds to a
 * wrapper field. Here the locked-monitoring column is read-only too. Insert and delete are not
 * restricted by an override in this class.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;

public class IzvPredSemAGListaForm extends GridForm {

	protected IzvPredSemAGWrapper izvPredSemAG;

	/**
	 * Creates the form with its wrapper and fields.
	 * 
	 * @param frame Container frame.
	 */
	public IzvPredSemAGListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Stops the join at orgJed; only orgJed.nazOrgJed is displayed, so genOrgJed is not needed
		// here.
		rwec.setAttachPattern("/izvPredSemAG/izvPred/pred/orgJed");

		setWrapper(izvPredSemAG = new IzvPredSemAGWrapper(rwec));
		
		// Same ordering as the single-record form: institution ascending, year descending, subject
		// ascending, semester ascending.
		izvPredSemAG.setOrderBy(new WrapperField[]{izvPredSemAG.izvPred.pred.sifVU,izvPredSemAG.akGodina,izvPredSemAG.izvPred.pred.sifPred,izvPredSemAG.rbrElUstNast},new String[]{"ASC","DESC","ASC","ASC"});
		
		// Lists the three wrapper levels whose columns the grid shows: the offering row, its
		// subject and that subject's organisational unit.
		setFetchFields(new Object[]{izvPredSemAG, izvPredSemAG.izvPred.pred, izvPredSemAG.izvPred.pred.orgJed});
	}

	/**
	 * Create onscreen components and link them to appropriate fields in the form wrapper.
	 */
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 6, this);
		addFormField(sifVUFF, izvPredSemAG.izvPred.pred.sifVU);
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 30, this);
		addFormField(nazOrgJedFF, izvPredSemAG.izvPred.pred.orgJed.nazOrgJed);

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 6, this);
		addFormField(sifPredFF, izvPredSemAG.sifPred);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
		addFormField(nazPredFF, izvPredSemAG.izvPred.pred.nazPred);
		FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica predmeta", "", 6, this);
		addFormField(predKratPredFF, izvPredSemAG.izvPred.pred.kratPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 4, this);
		addFormField(rbrIzvedbaFF, izvPredSemAG.rbrIzvedba);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAG.akGodina);
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 3, this);
		addFormField(rbrElUstNastFF, izvPredSemAG.rbrElUstNast);
				
		// Stored codes "D"/"N" are shown as "Da"/"Ne", and "N" is the default for both combos
		// below.
		String[] values = new String[]{"D","N"};
		String[] displayValues = new String[]{"Da","Ne"};
		
		FormField kontPracenjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kontPracenje","Izvodi se kontinuirano praćenje","",2,values,displayValues,"N",false,this);
		addFormField(kontPracenjeFF, izvPredSemAG.kontPracenje);
		FormField zakljucanoPracenjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucanoPracenje","Zaključano praćenje","",2,values,displayValues,"N",false,this);
		addFormField(zakljucanoPracenjeFF, izvPredSemAG.zakljucanoPracenje);
		// Both flags are turned off, so locked monitoring can be neither edited nor entered as a
		// query criterion.
		zakljucanoPracenjeFF.setUpdateEnabled(false);
		zakljucanoPracenjeFF.setInputEnabled(false);		
		
		
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 37, this);
		addFormField(komentarFF, izvPredSemAG.komentar);
		FormField sumaBodProvjeraFF = new TextFormField("F.sumaBodVrProvjera", "Ukupan broj bodova za sve vrste provjere", "", 4, this);
		addFormField(sumaBodProvjeraFF, izvPredSemAG.sumaBodVrProvjera);

	}


}
