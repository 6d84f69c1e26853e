/*
 * Lists IzvPredSemAG rows in a grid, with the same eight field keys and bindings as
 * IzvPredSemAGForm but without newline calls between fields. setDefaultWrapper builds the wrapper
 * with an expand constraint, applies the default ordering and names the values to fetch, and
 * setDefaultFormFields then binds a grid column to each of those values. The constructor calls
 * them in that order because every binding reads the izvPredSemAG field that setDefaultWrapper
 * assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IzvPredSemAGWrapper;

/**
 * 
 * Forma izvPredSemAGListaForm.
 *
 */
@SuppressWarnings("serial")
public class IzvPredSemAGListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields.
	 */
	protected IzvPredSemAGWrapper izvPredSemAG;
	
	/**
	 * Konstruktor.
	 * @param frame 
	 */
	public IzvPredSemAGListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	
	
	@Override
	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern runs from izvPredSemAG through izvPred to pred and orgJed; its
		// izvPred step is the same nested wrapper that the oznElUstNast column below is bound to.
		rwec.setAttachPattern("/izvPredSemAG/izvPred/pred/orgJed");
		
		setWrapper(izvPredSemAG = new IzvPredSemAGWrapper(rwec));

		// napravi wrapper
		setWrapper(izvPredSemAG = new IzvPredSemAGWrapper(rwec));
		
		izvPredSemAG.setDefaultOrderBy();
		
		// The eight fetched values match, one for one and in the same order, the fields bound in
		// setDefaultFormFields, including the nested izvPred.oznElUstNast.
		Object[] itemsToFetch = {
				izvPredSemAG.sifPred,
				izvPredSemAG.rbrIzvedba,
				izvPredSemAG.izvPred.oznElUstNast,
				izvPredSemAG.rbrElUstNast,
				izvPredSemAG.akGodina,
				izvPredSemAG.kontPracenje,
				izvPredSemAG.zakljucanoPracenje,
				izvPredSemAG.komentar
			};
		setFetchFields(itemsToFetch);
	}

	@Override
	public void setDefaultFormFields() {
		// predmet
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		// The field keys here are the same strings used in IzvPredSemAGForm.
		addFormField(sifPredFF, izvPredSemAG.sifPred);
		// izvedba
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPredSemAG.rbrIzvedba);
		// oznaka elementa ustroja nastave izvedbe predmeta
		FormField izvPredOznElUstNastFF = new TextFormField("F.izvPredOznElUstNast", "Predmet se izvodi u", "", 2, this);
		addFormField(izvPredOznElUstNastFF, izvPredSemAG.izvPred.oznElUstNast);
		// element ustroja nastave
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, izvPredSemAG.rbrElUstNast);

		// Akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAG.akGodina);
		// kontinuirano pracenje
		FormField kontPracenjeFF = new TextFormField("F.kontPracenje", "Izvodi se kontinuirano pra\u0107enje", "", 2, this);
		addFormField(kontPracenjeFF, izvPredSemAG.kontPracenje);
		// zakljucano pracenje
		FormField zakljucanoPracenjeFF = new TextFormField("F.zakljucanoPracenje", "Zaklju\u010dano pra\u0107enje", "", 2, this);
		addFormField(zakljucanoPracenjeFF,izvPredSemAG.zakljucanoPracenje);
		// komentar
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 30, this);
		addFormField(komentarFF, izvPredSemAG.komentar);
	}
}
